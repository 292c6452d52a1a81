/*
 * Shows one sign. newInstance stores three strings under "sunsign", "sunsign_english" and "day" in
 * a Bundle passed to y0, and Q reads the same keys back into the fields. T fills the title and
 * icon and starts a HoroscopeTask with the progress, text and subtitle views. The keys must match
 * in both places, or the fields stay null.
 */
package app.calendar.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import c.o.a.m;

import app.ads.HoroscopeTask;

public class SignDetailFragment extends m {
    public String sunSign;
    public String sunSignEnglish;
    public String day;

    public static SignDetailFragment newInstance(String sunSign, String sunSignEnglish, String day){
        SignDetailFragment signFragment = new SignDetailFragment();
        Bundle args = new Bundle();
        args.putString("sunsign", sunSign);
        args.putString("sunsign_english", sunSignEnglish);
        args.putString("day", day);
        signFragment.y0(args);
        return signFragment;
    }

    @Override
    public void Q(Bundle savedInstanceState) {
        super.Q(savedInstanceState);
        Bundle args = this.s;
        if (args != null){
            this.sunSign = args.getString("sunsign");
            this.sunSignEnglish = args.getString("sunsign_english");
            this.day = args.getString("day");
        }
    }

    @Override
    public View T(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(2131492929, container, false);

        Context context = this.m();

        // Loading progress
        ProgressBar progress = (ProgressBar) v.findViewById(2131296714);

        // Sun sign icon
        ImageView image = (ImageView) v.findViewById(2131296525);

        // Sun sign title
        TextView sign = (TextView) v.findViewById(2131296526);
        TextView signSubTitle = (TextView) v.findViewById(2131296431);

        TextView text = (TextView) v.findViewById(2131296524);

        // update sign title
        sign.setText(sunSign);

        // update sign icon
        int drawableId = A().getIdentifier(
                sunSignEnglish.toLowerCase(),
                "drawable",
                i().getPackageName());
        image.setImageResource(drawableId);

        // The task receives all three strings and an empty argument array.
        new HoroscopeTask(context, progress, text, signSubTitle, sunSign, sunSignEnglish, day)
                .execute(new String[0]);

        return v;
    }
}
