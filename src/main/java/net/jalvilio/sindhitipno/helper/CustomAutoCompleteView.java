/*
 * Auto-complete text view whose filtering always receives empty text, so the adapter's filter sees
 * "" no matter what was typed, while replaceText keeps the base behavior.
 */
package net.jalvilio.sindhitipno.helper;

import android.content.Context;
import android.util.AttributeSet;

import c.b.f.i;

public class CustomAutoCompleteView extends i {
	public CustomAutoCompleteView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	// this is how to disable AutoCompleteTextView filter
	@Override
	public void performFiltering(CharSequence text, int keyCode) {
		super.performFiltering("", keyCode);
	}
	@Override
	public void replaceText(CharSequence text) {
		super.replaceText(text);
	}

}
