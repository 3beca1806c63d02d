/*
 * Inflates a layout with one analog clock, loads the default face and hour, minute and second hand
 * drawables into it, and switches on automatic updating before returning the view.
 */
package night.clock.big.clock.smart.clock;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import night.clock.big.clock.smart.clock.customanalogclockview.CustomAnalogClock;

public class Clock1Fragment extends Fragment {

    public CustomAnalogClock customAnalogClock1;
    View view;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_clock1, container, false);

        customAnalogClock1 = view.findViewById(R.id.analog_clock1);
        // The clock must be found in the freshly inflated view before init; getActivity() is
        // passed as the context, and the trailing 0, false, false match the startup call in
        // LockScreen.
        customAnalogClock1.init(getActivity(), R.drawable.new_clock, R.drawable.new_hr_needle, R.drawable.new_mint_needle, R.drawable.new_sec_needle, 0, false, false);
        customAnalogClock1.setAutoUpdate(true);
        return view;
    }

}
