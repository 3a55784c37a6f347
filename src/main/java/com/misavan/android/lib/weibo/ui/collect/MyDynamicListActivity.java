/*
 * Hosts one list fragment, chosen by an enum name carried in the launching intent, under a title
 * bar whose text also comes from the intent. The nested IntentArgs reads and writes the enumName
 * and title extras through two static IntentExtraDelegate instances, each paired with a property
 * reference built once in a static block. onCreate sets the layout and runs initView, which picks
 * the fragment, adds it synchronously and then builds the title bar. Activity results are
 * forwarded to the first fragment held by the support fragment manager.
 */
package com.misavan.android.lib.weibo.ui.collect;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import app.drawable.LayoutIds;
import app.drawable.StringResources;
import app.drawable.ViewIds;
import app.subject.query.SubjectApi;
import app.ui.util.IntentExtraDelegate;

import com.android.library.View.Activity.BaseActivity;
import com.misavan.android.lib.commonbusiness.weibo.ui.writesubject.WriteSubjectActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.List;

public final class MyDynamicListActivity extends BaseActivity {

  /**
   * A single shared accessor for the intent extras; the null argument only selects the public
   * constructor.
   */
  public static final IntentArgs companion = new IntentArgs(null);
  private static final IntentExtraDelegate enumNameDelegate = new IntentExtraDelegate();
  private static final IntentExtraDelegate titleDelegate = new IntentExtraDelegate();

  /** Reads and writes the "enumName" and "title" extras of an intent through the shared delegates. */
  public static final class IntentArgs {

    /**
     * Index 0 is the enumName property and index 1 is title; each getter and setter passes its
     * entry to the matching delegate.
     */
    static final KProperty[] $$delegatedProperties;

    static {
      MutablePropertyReference1Impl mutablePropertyReference1Impl = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(IntentArgs.class), "enumName", "getEnumName(Landroid/content/Intent;)Ljava/lang/String;");
      Reflection.mutableProperty1(mutablePropertyReference1Impl);
      MutablePropertyReference1Impl mutablePropertyReference1Impl2 = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(IntentArgs.class), "title", "getTitle(Landroid/content/Intent;)Ljava/lang/String;");
      Reflection.mutableProperty1(mutablePropertyReference1Impl2);
      $$delegatedProperties = new KProperty[]{mutablePropertyReference1Impl, mutablePropertyReference1Impl2};
    }

    private IntentArgs() {
    }

    public IntentArgs(DefaultConstructorMarker $constructor_marker) {
      this();
    }

    public final String getEnumName(Intent $this$enumName) {
      return MyDynamicListActivity.getEnumNameDelegate().getValue($this$enumName, $$delegatedProperties[0]);
    }

    public final void setEnumName(Intent $this$enumName, String value) {
      MyDynamicListActivity.getEnumNameDelegate().setValue($this$enumName, $$delegatedProperties[0], value);
    }

    public final String getTitle(Intent $this$title) {
      return MyDynamicListActivity.getTitleDelegate().getValue($this$title, $$delegatedProperties[1]);
    }

    public final void setTitle(Intent $this$title, String value) {
      MyDynamicListActivity.getTitleDelegate().setValue($this$title, $$delegatedProperties[1], value);
    }
  }

  // Results are passed on to the first hosted fragment.
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    FragmentManager supportFragmentManager = getSupportFragmentManager();
    List<Fragment> fragments = supportFragmentManager.getFragments();
    // The size check keeps an empty fragment list from throwing on get(0).
    if (fragments.size() > 0) {
      fragments.get(0).onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.at_tab_dynamic_list);
    initView();
  }

  private final void initView() {
    com.android.library.ui.fragment.LibraryBaseFragment fragment;
    IntentArgs intentArgs = companion;
    Intent intent = getIntent();
    String enumName = intentArgs.getEnumName(intent);
    // Two enum names get dedicated fragments; any other value, null included, falls through to
    // UrlTypeListFragment built with that same name.
    if (Intrinsics.areEqual((Object) enumName, (Object) SubjectApi.MY_COMMENT_SUBJECT_QUERY.name())) {
      fragment = MyCommentSubjectFragment.Companion.newInstance();
    } else if (Intrinsics.areEqual((Object) enumName, (Object) SubjectApi.MY_COLLECT_SUBJECT_QUERY.name())) {
      // MyCollectFragment adds its own second level of tabs inside this container.
      fragment = new MyCollectFragment();
    } else {
      IntentArgs intentArgs2 = companion;
      Intent intent2 = getIntent();
      fragment = UrlTypeListFragment.newInstance(intentArgs2.getEnumName(intent2));
    }
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.add(ViewIds.contentView, fragment);
    // commitNow attaches the fragment before the title bar is built, instead of on a later pass of
    // the main thread.
    transaction.commitNow();
    com.android.library.ui.titlebar.TitleBarBuilder title = null;
    // The publish button is added only when the title extra equals the my_publish string. In
    // both branches the bar text comes from the title extra.
    if (Intrinsics.areEqual((Object) companion.getTitle(getIntent()), (Object) getString(StringResources.my_publish))) {
      IntentArgs intentArgs3 = companion;
      Intent intent3 = getIntent();
      title = new com.android.library.ui.titlebar.TitleBarBuilder(intentArgs3.getTitle(intent3));
      title.setShowBack(true);
      title.setShowTitle(true);
      title.setRightText("发布");
      title.setRightClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View it) {
          // Request code 66 is passed to the launch, and the result comes back through
          // onActivityResult, which forwards it to the hosted fragment.
          WriteSubjectActivity.Companion.launch(MyDynamicListActivity.this, 66);
        }
      });
    } else {
      IntentArgs intentArgs4 = companion;
      Intent intent4 = getIntent();
      title = new com.android.library.ui.titlebar.TitleBarBuilder(intentArgs4.getTitle(intent4));
      title.setShowBack(true);
      title.setShowTitle(true);
    }
    // iTitleBar is inherited from BaseActivity; applying the bar after the branch means one call
    // covers both setups.
    title.applyTo(iTitleBar);
  }

  /**
   * Static accessors let IntentArgs reach the private delegates held by the outer class.
   */
  public static final IntentExtraDelegate getEnumNameDelegate() {
    return enumNameDelegate;
  }

  public static final IntentExtraDelegate getTitleDelegate() {
    return titleDelegate;
  }
}
