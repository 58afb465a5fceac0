/*
 * Serves as both the Material ViewUtils insets listener and the AndroidX one for a single
 * SearchView, sending the three-argument callback with relative padding to SearchView.g and the
 * two-argument one to SearchView.h, and returning whatever insets each helper gives back.
 */
package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.search.SearchView;

public final class SearchViewInsetsListener implements ViewUtils.OnApplyWindowInsetsListener, OnApplyWindowInsetsListener {
   public final SearchView searchView;

   public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding padding) {
      return SearchView.g(this.searchView, view, insets, padding);
   }

   public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
      return SearchView.h(this.searchView, view, insets);
   }

   public SearchViewInsetsListener(SearchView searchView) {
      this.searchView = searchView;
   }
}
