/*
 * Toggles class selection on the homework publish screen so that only classes of one subject can
 * be checked together. After each toggle it rebuilds the selected subject and the id string, then
 * redraws the list. It shares the activity's staffClasses list and classSelected array, whose
 * indexes must line up.
 */
package com.company.hongsheng.main;

import android.view.View;
import android.widget.AdapterView;

class ClassItemClickListener implements AdapterView.OnItemClickListener {
    final HomeworkPublicActivity activity;

    ClassItemClickListener(HomeworkPublicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // With no subject chosen, a click always selects. Once a subject is set, only a class of
        // that subject toggles, and a class of another subject is ignored. Example with rows math,
        // math, English: a click on English selects it, a click on a math row then does nothing,
        // and a second click on English clears it so the subject returns to "".
        if (this.activity.selectedSubject.equals("")) {
            this.activity.staffClasses.get(position).setIselected(true);
            this.activity.classSelected[position] = true;
        } else if (this.activity.staffClasses.get(position).getSubject_name().equals(this.activity.selectedSubject)) {
            if (this.activity.staffClasses.get(position).iselected()) {
                this.activity.staffClasses.get(position).setIselected(false);
                this.activity.classSelected[position] = false;
            } else {
                this.activity.staffClasses.get(position).setIselected(true);
                this.activity.classSelected[position] = true;
            }

        }

        // The subject of the first selected class becomes the selected subject
        for (int k = 0; k < this.activity.classSelected.length; k++) {
            if (this.activity.classSelected[k]) {
                // Only the first checked index counts. The else branch resets the subject to "" at
                // each unchecked index before it, so with nothing checked the subject ends as "".
                this.activity.selectedSubject = this.activity.staffClasses.get(k).getSubject_name();
                break;
            } else {
                this.activity.selectedSubject = "";
            }
        }

        // The real_class_id of every checked class, comma-joined ("" when none): the confirm button
        // shows names only when it is set, and the publish request sends it as class_ids.
        StringBuilder ids = new StringBuilder();
        for (int k = 0; k < this.activity.classSelected.length; k++) {
            if (this.activity.classSelected[k]) {
                ids.append(ids.length() > 0 ? "," : "").append(this.activity.staffClasses.get(k).getReal_class_id());
            }
        }
        this.activity.classIds = ids.toString();

        // Redraws the list so the toggled rows show their new state.
        this.activity.classAdapter.notifyDataSetChanged();
    }
}
