/*
 * Reacts to a repayment-type choice in the invest calculator. It stores the checked button's
 * label, turns the repayment-way popup and its styling on or off, and then clamps the term to 360
 * when the unit is months.
 */
package com.alvotro.app.activity.main.money;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.alvotro.app.R;
import com.alvotro.app.utils.FormatUtil;

class RadioCheckChangeListener implements RadioGroup.OnCheckedChangeListener {
    final InvestCalculatorFragment fragment;

    RadioCheckChangeListener(InvestCalculatorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // The label comes from the group's checked button, looked up through the hosting activity,
        // so the fragment must be attached when this runs.
        int rid = radioGroup.getCheckedRadioButtonId();
        RadioButton rb = (RadioButton) fragment.getActivity().findViewById(rid);
        // extraInfo holds the checked label, which the month check below compares against "月".
        fragment.extraInfo = rb.getText().toString();
        // Interest choice: the popup is disabled and the row is greyed out, with fixed one-time
        // repayment texts.
        if (id == fragment.interestRadio.getId()) {
            fragment.popupEnabled = false;
            fragment.anchorLayout.setClickable(false);
            fragment.repayWayText.setTextColor(fragment.getResources().getColor(R.color.secondary_text));
            fragment.helpIcon.setVisibility(View.GONE);
            fragment.repayWayText.setText(fragment.getResources().getString(R.string.onetime));
            fragment.repayDescText.setText(fragment.getResources().getString(R.string.income_desc));
        } else if (id == fragment.principalRadio.getId()) {
            fragment.popupEnabled = true;
            fragment.anchorLayout.setClickable(true);
            fragment.repayWayText.setTextColor(fragment.getResources().getColor(R.color.yellow));
            fragment.helpIcon.setVisibility(View.VISIBLE);
        }
        String term = fragment.termInput.getText().toString();
        // a term counted in months is capped at 360
        if ("月".equals(fragment.extraInfo) && !FormatUtil.isBlank(term) && Integer.parseInt(term) > 360) {
            // For example, with unit "月" a term of "400" is reset to "360" and "120" is left
            // alone. A blank term is never parsed, because the blank check comes first.
            fragment.termInput.setText("360");
        }
    }
}
