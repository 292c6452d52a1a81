// Stand-in for androidx.preference.PreferenceInflater (shrunk name c.u.i): builds preference objects from a
// preference XML resource, reading the android: attributes key, title, summary, entries, entryValues, defaultValue.
package c.u;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Xml;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreferenceCompat;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

public class i {
    public static final String NS = "http://schemas.android.com/apk/res/android";
    public final Context a;
    public final j b;

    public i(Context context, j manager) {
        this.a = context;
        this.b = manager;
    }

    /** The tree of the parser's root element; with a root given, that element's children go into root. */
    public Preference c(XmlPullParser parser, Preference root) {
        try {
            int type;
            while ((type = parser.next()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
            }
            if (type != XmlPullParser.START_TAG) {
                throw new IllegalArgumentException("No start tag found");
            }
            Preference result = root != null ? root : create(parser);
            readChildren(parser, result);
            return result;
        } catch (XmlPullParserException | IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** Reads the current element's children into parent, or skips them when parent is not a group. */
    public void readChildren(XmlPullParser parser, Preference parent) throws XmlPullParserException, IOException {
        int depth = parser.getDepth();
        int type;
        while (((type = parser.next()) != XmlPullParser.END_TAG || parser.getDepth() > depth)
                && type != XmlPullParser.END_DOCUMENT) {
            if (type == XmlPullParser.START_TAG) {
                Preference p = parent instanceof PreferenceGroup ? create(parser) : null;
                if (p != null) {
                    ((PreferenceGroup) parent).children.add(p);
                }
                readChildren(parser, p);
            }
        }
    }

    public Preference create(XmlPullParser parser) {
        AttributeSet attrs = Xml.asAttributeSet(parser);
        String name = parser.getName();
        Preference p;
        switch (name.substring(name.lastIndexOf('.') + 1)) {
            case "PreferenceScreen":
                p = new PreferenceScreen(a);
                break;
            case "ListPreference":
                ListPreference list = new ListPreference(a);
                list.entries = array(attrs, "entries");
                list.entryValues = array(attrs, "entryValues");
                p = list;
                break;
            case "SwitchPreferenceCompat":
                p = new SwitchPreferenceCompat(a);
                break;
            // Any other tag becomes a plain Preference, whereas the library builds the named class
            // by reflection and throws when it cannot.
            default:
                p = new Preference(a);
        }
        // Only android: attributes are read, while the library also accepts the app: forms, so
        // attributes such as app:key are ignored.
        CharSequence key = text(attrs, "key");
        CharSequence defaultValue = text(attrs, "defaultValue");
        p.key = key == null ? null : key.toString();
        p.title = text(attrs, "title");
        p.summary = text(attrs, "summary");
        // Default values stay strings for every type, whereas the library lets each preference
        // parse its own, so that a switch gets a boolean.
        p.defaultValue = defaultValue == null ? null : defaultValue.toString();
        return p;
    }

    /** An android: attribute as text, following a resource reference. */
    public CharSequence text(AttributeSet attrs, String name) {
        int res = attrs.getAttributeResourceValue(NS, name, 0);
        return res != 0 ? a.getText(res) : attrs.getAttributeValue(NS, name);
    }

    public CharSequence[] array(AttributeSet attrs, String name) {
        int res = attrs.getAttributeResourceValue(NS, name, 0);
        return res != 0 ? a.getResources().getTextArray(res) : null;
    }
}
