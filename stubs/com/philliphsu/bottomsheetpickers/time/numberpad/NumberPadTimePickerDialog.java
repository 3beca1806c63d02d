// Stand-in for the bottomsheetpickers library's NumberPadTimePickerDialog (not served here): it
// hands on to the framework's TimePickerDialog and reports the chosen time through onTimeSet.
package com.philliphsu.bottomsheetpickers.time.numberpad;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;

import com.philliphsu.bottomsheetpickers.time.BottomSheetTimePickerDialog;

import java.util.Calendar;

/**
 * Unlike the library's number-pad dialog, this stub opens a framework TimePickerDialog preset to
 * the current hour and minute, takes a Material dialog theme from themeDark, and hands the
 * framework TimePicker to onTimeSet as its ViewGroup.
 */
public class NumberPadTimePickerDialog extends DialogFragment {

    private BottomSheetTimePickerDialog.OnTimeSetListener listener;
    private boolean is24HourMode;
    private boolean themeDark;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar now = Calendar.getInstance();
        int theme = themeDark ? android.R.style.Theme_Material_Dialog : android.R.style.Theme_Material_Light_Dialog;
        return new TimePickerDialog(getActivity(), theme, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                listener.onTimeSet(view, hourOfDay, minute);
            }
        }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), is24HourMode);
    }

    public static class Builder {
        private final BottomSheetTimePickerDialog.OnTimeSetListener listener;
        private final boolean is24HourMode;
        private boolean themeDark;

        public Builder(BottomSheetTimePickerDialog.OnTimeSetListener listener, boolean is24HourMode) {
            this.listener = listener;
            this.is24HourMode = is24HourMode;
        }

        public Builder setThemeDark(boolean dark) {
            themeDark = dark;
            return this;
        }

        public NumberPadTimePickerDialog build() {
            NumberPadTimePickerDialog dialog = new NumberPadTimePickerDialog();
            dialog.listener = listener;
            dialog.is24HourMode = is24HourMode;
            dialog.themeDark = themeDark;
            return dialog;
        }
    }
}
