// Stand-in for androidx.appcompat.widget.AppCompatAutoCompleteTextView.
package c.b.f;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

public class i extends AutoCompleteTextView {
    public i(Context context, AttributeSet attrs) {
        // None of the library view's background tinting is applied.
        super(context, attrs);
    }
}
