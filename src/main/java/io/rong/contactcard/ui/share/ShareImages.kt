package io.rong.contactcard.ui.share

import android.net.Uri
import app.ui.util.loadAvatar
import com.chad.library.adapter.base.BaseViewHolder

/** Shows a chat's portrait in a share row, as the group rows do with loadAvatar. */
fun setImageByUri(helper: BaseViewHolder, id: Int, uri: Uri?) = helper.loadAvatar(id, uri?.toString())
