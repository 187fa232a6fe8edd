/*
 * Click handler that opens a fresh EditCupDialog on the adapter's context without setting any cup
 * data, unlike the record-edit listener.
 */
package com.alvatra.remind.drinkwater.adapter;

import android.view.View;

import com.alvatra.remind.drinkwater.dialog.EditCupDialog;

class EditCupClickListener implements View.OnClickListener {

    final ChooseCupAdapter adapter;

    EditCupClickListener(ChooseCupAdapter adapter){
        this.adapter=adapter;
    }

    @Override
    public void onClick(View view) {
        EditCupDialog dialog = new EditCupDialog(adapter.getContext());
        dialog.show();
    }
}
