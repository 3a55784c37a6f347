/*
 * Final profile step with no back button. Both the title-bar skip text and the view's complete
 * callback resolve the main activity class from ActivityRoutes and start it. If no class is
 * registered for mainPath, they only show a toast. Neither path finishes this activity.
 */
package com.custom.lib.login.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.android.library.View.Activity.BaseActivity;
import com.android.library.ui.titlebar.TitleBarBuilder;
import com.common.lib.login.widget.CommonCreateRoleCompleteView;
import com.common.login.core.listener.CreateRoleCompleteListener;
import com.misavan.android.kkbuluo.R;
import app.game.login.LayoutRes;
import app.game.login.ViewIds;
import c.j.a.a.route.ActivityRoutes;

public class CreateRoleCompleteActivity extends BaseActivity implements CreateRoleCompleteListener {

    protected CommonCreateRoleCompleteView completeView;

    public static void start(Context context) {
        Intent intent = new Intent(context, ActivityRoutes.getActivityClass(ActivityRoutes.createRoleCompletePath));
        context.startActivity(intent);
    }

    protected void initView() {
        TitleBarBuilder config = new TitleBarBuilder("完善信息");
        config.setBackVisible(false);
        config.setTitleVisible(true);
        config.setRightText("跳过");
        // A color resource id is passed here, not a resolved color value.
        config.setRightTextColor(R.color.main_black_color);
        // Skipping follows the same route as onComplete, so the two blocks must be kept in step
        // when the main-screen lookup changes.
        config.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Class clazz= ActivityRoutes.getActivityClass(ActivityRoutes.mainPath);
                // getActivityClass can return null when nothing is registered for mainPath. The
                // check shows a toast in that case instead of building an Intent with no target.
                if(clazz!=null){
                    startActivity(new Intent(CreateRoleCompleteActivity.this,clazz));
                }else{
                    Toast.makeText(CreateRoleCompleteActivity.this,"请先设置mainActivity",Toast.LENGTH_SHORT).show();
                }

            }
        });
        config.attachTo(this.iTitleBar);
        findViewById(ViewIds.view_title_line).setVisibility(View.GONE);
        completeView = findViewById(ViewIds.view_complete_info_setting);
    }

    /**
     * Must run after initView, which assigns completeView.
     */
    protected void bindListener() {
        completeView.setListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.custom_create_role_complete);
        initView();
        bindListener();
    }


    @Override
    public void onComplete() {
        Class clazz= ActivityRoutes.getActivityClass(ActivityRoutes.mainPath);
        if(clazz!=null){
            startActivity(new Intent(this,clazz));
        }else{
            Toast.makeText(this,"请先设置mainActivity",Toast.LENGTH_SHORT).show();
        }
    }
}
