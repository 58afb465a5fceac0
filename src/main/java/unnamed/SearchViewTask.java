/*
 * Runnable that performs one deferred action on a SearchView, chosen by kind: 0 and 1 call static
 * helpers d and e, 2 calls show, and any other value calls requestFocusAndShowKeyboardIfNeeded, so
 * the action can be posted and run later.
 */
package unnamed;

import com.google.android.material.search.SearchView;

public final class SearchViewTask implements Runnable {
   // Selects which search view action this instance runs.
   public final int kind;
   public final SearchView view;

   public SearchViewTask(SearchView view, int kind) {
      this.kind = kind;
      this.view = view;
   }

   public final void run() {
      switch(this.kind) {
      case 0:
         SearchView.d(this.view);
         break;
      case 1:
         SearchView.e(this.view);
         break;
      case 2:
         this.view.show();
         break;
      default:
         this.view.requestFocusAndShowKeyboardIfNeeded();
      }

   }
}
