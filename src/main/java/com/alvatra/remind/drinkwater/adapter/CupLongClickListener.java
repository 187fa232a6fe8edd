/*
 * Long-press handler that opens a delete dialog for a cup, but only for a custom cup that is not
 * currently selected.
 */
package com.alvatra.remind.drinkwater.adapter;

import android.view.View;

import com.alvatra.remind.drinkwater.dialog.DeleteCupDialog;
import com.alvatra.remind.drinkwater.model.CupItem;

//可以删除自定义杯子
class CupLongClickListener implements View.OnLongClickListener {

    final ChooseCupAdapter adapter;
    final CupItem cup;

    CupLongClickListener(ChooseCupAdapter adapter,CupItem cup){
        this.adapter=adapter;
        this.cup=cup;
    }

    @Override
    public boolean onLongClick(View view) {
        // Built-in cups and the selected cup are ignored without feedback.
        if (!cup.isSelected() && cup.isCustom()) {
            DeleteCupDialog dialog = new DeleteCupDialog(adapter.getContext(), cup);
            dialog.show();
        }
        // Returns true in every case, so the long press is consumed even when no dialog opens.
        return true;
    }

}
