/*
 * Passes each item selection from an AdapterView to the SearchView by calling h with the selected
 * position; a cleared selection is ignored.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.SearchView;

public final class SearchViewItemListener implements AdapterView.OnItemSelectedListener {
    public final SearchView searchView;

    public SearchViewItemListener(SearchView searchView) {
        this.searchView = searchView;
    }

    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        this.searchView.h(i);
    }

    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
