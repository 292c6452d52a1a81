/*
 * Shows the day given by the date_tag argument as a local HTML page in a WebView, together with a
 * list of that day's events. The page receives the year, month and day as query parameters. Once
 * it has loaded, the first div's inner HTML is passed to a LanvomexBridge registered as HTMLOUT.
 * Events come from EventDatabase, get a translated name when the language is hi, and are shown
 * through an EventRowAdapter under a footer of section labels.
 */
package app.calendar.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.TextView;

import app.calendar.adapters.EventRowAdapter;
import app.calendar.CalendarConfig;
import app.db.EventDatabase;
import app.lanvomex.model.EventItem;
import app.festival.names.FestivalNames;
import app.lanvomex.notify.SettingsHelper;
import app.lanvomex.ui.LanvomexBridge;

import c.o.a.m;
import c.o.a.p;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import net.jalvilio.sindhitipno.R;

/**
 * A  Fragment to display current date's Lanvomex along with famous important events.
 */
@SuppressWarnings("deprecation")
public class LanvomexFragment extends m {

    public Context context;
    public ListView listView;
    /**
     * Day to show; it defaults to now and is replaced in Q when the arguments carry date_tag.
     */
    public Calendar calendar;

    public LanvomexFragment() {
        calendar = Calendar.getInstance(Locale.ENGLISH);
    }

    @Override
    public void Q(Bundle savedInstanceState) {
        super.Q(savedInstanceState);
        Bundle b = this.s;
        if (b != null) {
            calendar.setTimeInMillis(b.getLong("date_tag"));
        }
    }

    @Override
    public View T(LayoutInflater i, ViewGroup c, Bundle b) {
        context = i();
        SettingsHelper helper = new SettingsHelper((p) context);

        View v = i.inflate(R.layout.fragment_lanvomex, c, false);
        // With a null parent the attach flag has no effect, so inflate returns the footer
        // unattached, ready for addFooterView.
        View footerView = i.inflate(R.layout.selected_item_view_h, null, true);

        helper.applyLanguage();

        listView = v.findViewById(R.id.eventList);

        TextView titleText = footerView.findViewById(R.id.theta);
        titleText.setText(R.string.title_Tithi);
        titleText = footerView.findViewById(R.id.samvat);
        titleText.setText(R.string.vikram_samvat_title);
        titleText = footerView.findViewById(R.id.yuga);
        titleText.setText(R.string.kali_yuga_title);
        titleText = footerView.findViewById(R.id.grah);
        titleText.setText(R.string.grah_sthiti_title);
        titleText = footerView.findViewById(R.id.effects);
        titleText.setText(R.string.important_events_title);

        // The footer is added before setAdapter, an order that older platform versions require for
        // ListView.
        listView.addFooterView(footerView);

        WebView webView = v.findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);

        String pageUrl = "file:///android_asset/lanvomex.html";
        // MONTH counts from 0, hence the +1: the 5th of March gives ?yyyy=<year>&mm=3&dd=5.
        String query = "?yyyy=" + calendar.get(Calendar.YEAR) + "&mm=" + (calendar.get(Calendar.MONTH) + 1) + "&dd=" + calendar.get(Calendar.DATE);
        // Registered before the page loads, so the script run from onPageFinished can reach
        // window.HTMLOUT.
        webView.addJavascriptInterface(new LanvomexBridge(i(), v), "HTMLOUT");

        webView.loadUrl(pageUrl + query);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs script in the loaded page that hands the first div's markup to processHTML
                // on the bridge.
                webView.loadUrl("javascript:window.HTMLOUT.processHTML(document.getElementsByTagName('div')[0].innerHTML);");
                super.onPageFinished(view, url);
            }
        });

        EventDatabase eventDatabase = new EventDatabase(context);
        List<EventItem> events = eventDatabase.getEventsOn(calendar);
        // The database is closed right after this single read; the returned list is used from
        // memory afterwards.
        eventDatabase.close();

        // Prepare the list of events to show
        ArrayList<HashMap<String, String>> eventList = new ArrayList<HashMap<String, String>>();

        for(int i1=0 ,size=events.size();i1<size;i1++){
            EventItem event = events.get(i1);

            HashMap<String, String> map = new HashMap<String, String>();
            //populate your map with data in this loop.
            map.put("id", String.valueOf(event.id));
            String desc = event.event;
            // The name is swapped only for the Hindi setting when the map has an entry for it;
            // otherwise the stored text stays. CalendarConfig.language must not be null here.
            if(CalendarConfig.language.equals("hi") && FestivalNames.holidayNames.get(desc) != null) {
                desc = FestivalNames.holidayNames.get(desc);
            }
            map.put("event", desc);
            map.put("image", event.image);
            map.put("tags", event.tags);
            map.put("event_date", CalendarConfig.dateFormat.format(event.date));
            eventList.add(map);

        }

        // Keys and view ids pair by index, so only id and event are written into row views; the
        // other map entries are not bound by these arrays.
        String[] eventKeys = new String[]{"id", "event"};
        int[] eventResIds = new int[]{R.id.event_id, R.id.event_name};

        EventRowAdapter eventListAdapter = new EventRowAdapter(context, eventList, R.layout.fragment_lanvomex_row, eventKeys, eventResIds);
        listView.setAdapter(eventListAdapter);

        return v;
    }
}
