/*
 * Click listener that forwards each click, with the clicked view and the stored search view, to a
 * static SearchView helper: j for kind 0, f for kind 1 and a for any other kind.
 */
package unnamed;

import android.view.View;

import com.google.android.material.search.SearchView;

public final class SearchClickListener implements View.OnClickListener {

    public final int kind;
    public final SearchView searchView;

    public SearchClickListener(SearchView searchView, int kind) {
        this.kind = kind;
        this.searchView = searchView;
    }


    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SearchView.j(this.searchView, view);
                return;
            case 1:
                SearchView.f(this.searchView, view);
                return;
            default:
                SearchView.a(this.searchView, view);
                return;
        }
    }
}
