/*
 * Fetches the current user's groups from the server and shows each one with its member count.
 * Tapping a group finishes the screen with that group as the result. The ListController is given
 * this activity as its refresh listener, so rv_groups.startRefresh leads to onRefresh. onRefresh
 * sends the query, and onSuccess or onFailed then fills the list or hands it null. The result uses
 * the selectId, selectName and isGroup extras that ShareMainActivity.onActivityResult reads.
 */
package io.rong.contactcard.ui.share

import android.app.Activity
import android.content.Intent
import android.support.v4.content.ContextCompat
import com.chad.library.adapter.base.BaseViewHolder
import app.ui.util.loadAvatar
import com.android.library.View.RecyclerView.BaseAdapter
import com.android.library.View.RecyclerView.DividerItemDecoration
import com.android.library.View.RecyclerView.ListController
import com.android.library.View.RecyclerView.OnRefreshListener
import com.android.library.net.http.HttpRequest
import com.android.library.net.callback.BaseRequest
import com.android.library.util.DensityUtils
import com.misavan.android.lib.kt_commonbusiness.base.BaseCommonActivity
import io.rong.contactcard.R
import io.rong.contactcard.config.CommonUrlEnum
import io.rong.contactcard.config.bean.GroupBean
import io.rong.contactcard.config.bean.MyGroupQueryBean
import kotlinx.android.synthetic.main.activity_share_group.*
import org.json.JSONObject

//转发到 群聊
class ShareToGroupActivity : BaseCommonActivity(), OnRefreshListener {
    private lateinit var mAdapter: BaseAdapter<GroupBean>
    private lateinit var mListController: ListController<GroupBean, BaseAdapter<GroupBean>>

    override fun getLayoutResID(): Int = R.layout.activity_share_group

    private fun createAdapter(): BaseAdapter<GroupBean> =
            object : BaseAdapter<GroupBean>(R.layout.item_share) {
                override fun onBindViewHolder(helper: BaseViewHolder, item: GroupBean) {
                    // For example, a group named Team with 5 members shows as "Team(5)".
                    helper.setText(R.id.rc_user_name, "${item.groupName}(${item.groupMembers})")
                    helper.loadAvatar(R.id.rc_user_portrait, item.groupLogoUrl)
                }
            }

    override fun initView() {
        setTitle("选择群聊")
        mAdapter = createAdapter()

        val divider = DividerItemDecoration(ContextCompat.getDrawable(this, R.drawable.divider_horizontal_line))
        divider.setDividerHeight(DensityUtils.dp2px(this, 10))
        rv_groups.addItemDecoration(divider)

        mListController = ListController(rv_groups, mAdapter, this)
        mAdapter.setEmptyView(getString(R.string.empty_content), R.drawable.empty_content_icon, rv_groups.recyclerView)

        mAdapter.setOnItemClickListener { adapter, view, position ->
            val result = Intent()
            // The !! assumes the tapped position still has an item in the adapter.
            result.putExtra("selectId", mAdapter.getItem(position)!!.groupId)
            result.putExtra("selectName", mAdapter.getItem(position)!!.groupName)
            // Always true here, so ShareMainActivity returns this pick as a GROUP conversation.
            result.putExtra("isGroup", true)
            setResult(Activity.RESULT_OK, result)
            finish()
        }
        rv_groups.startRefresh()
    }

    override fun onFailed(request: BaseRequest?, jsonObject: JSONObject?, flag: Boolean) {
        super.onFailed(request, jsonObject, flag)
        // After a failed query, null is handed to the controller in place of a group list.
        mListController.setData(null, null)
    }

    /**
     * isRefresh is not used: every call asks for the full group list again, with no paging
     * parameter.
     */
    override fun onRefresh(isRefresh: Boolean) {
        val request = HttpRequest(CommonUrlEnum.MY_GROUP_QUERY, true)
        request.addParam("diffCreateAndJoin", true)
        request.setType(MyGroupQueryBean::class.java)
        mHttpHelper.execute(request)
    }

    override fun onSuccess(request: BaseRequest, o: Any?) {
        // Any other response object is ignored, and the list is left as it was.
        if (o is MyGroupQueryBean) {
            mListController.setData(o.myGroups, null)
        }
    }
}
