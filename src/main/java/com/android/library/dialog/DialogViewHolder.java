/*
 * Wraps a dialog's inflated root view and caches child lookups by id in a SparseArray, so repeated
 * setters on the same id search the view tree only once. Each setter returns the holder so calls
 * can be chained.
 */
package com.android.library.dialog;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class DialogViewHolder
{

  private View view;
  private SparseArray<View> views;

  private DialogViewHolder(View view)
  {
    this.view = view;
    this.views = new SparseArray<>();
  }

  public static DialogViewHolder wrap(View view){
    return new DialogViewHolder(view);
  }

  public View getView()
  {
    return view;
  }


  @SuppressWarnings("unchecked")
  public <T extends View> T findView(int id)
  {
    // A cache hit returns the stored view. A miss searches the root and stores the result,
    // including null, which is then searched for again next time. The cast is unchecked, so a
    // wrong target type fails with ClassCastException where the caller uses the view.
    T findV = (T) views.get(id);
    if(findV == null)
    {
      findV = (T) view.findViewById(id);
      views.put(id, findV);
    }
    return findV;
  }

  public DialogViewHolder setTextGravity(int viewId, int aligment)
  {

    // Assumes the id exists and is a TextView; a missing view throws NullPointerException, as it
    // does in setText2.
    TextView view = findView(viewId);
    view.setGravity(aligment);
    return this;
  }

  public DialogViewHolder setOnClickListener2(int viewId, View.OnClickListener listener)
  {
    // A null listener skips the lookup and leaves any existing listener in place.
    if(listener != null)
    {
      View view = findView(viewId);
      view.setOnClickListener(listener);
    }
    return this;
  }


  public DialogViewHolder setText2(int viewId, CharSequence text)
  {
    TextView view = findView(viewId);
    view.setText(text);
    return this;
  }

  public DialogViewHolder setVisibility(int viewId, int visibility)
  {
    View view = findView(viewId);
    // Unlike the text setters, this one tolerates a missing view.
    if(view != null)
    {
      view.setVisibility(visibility);
    }
    return this;
  }
}
