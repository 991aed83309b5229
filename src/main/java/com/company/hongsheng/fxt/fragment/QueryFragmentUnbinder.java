/*
 * Binds four RelativeLayout query entries of QueryFragment from the layout through the Finder, and
 * nulls them on unbind. Each lookup is required, so a layout without one of these ids fails while
 * binding rather than leaving a field null.
 */
package com.company.hongsheng.fxt.fragment;

import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.company.hongsheng.main.R;

public class QueryFragmentUnbinder<T extends QueryFragment> implements Unbinder {
  protected T target;

  public QueryFragmentUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.zy_query = finder.findRequiredViewAsType(source, R.id.zy_query, "field 'zy_query'", RelativeLayout.class);
    target.cj_query = finder.findRequiredViewAsType(source, R.id.cj_query, "field 'cj_query'", RelativeLayout.class);
    target.kq_query = finder.findRequiredViewAsType(source, R.id.kq_query, "field 'kq_query'", RelativeLayout.class);
    target.kb_query = finder.findRequiredViewAsType(source, R.id.kb_query, "field 'kb_query'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.zy_query = null;
    target.cj_query = null;
    target.kq_query = null;
    target.kb_query = null;

    this.target = null;
  }
}
