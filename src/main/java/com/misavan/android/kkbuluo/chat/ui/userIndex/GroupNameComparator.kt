/*
 * Orders groups by the initial that InitialHelper derives from each group name.
 */
package com.misavan.android.kkbuluo.chat.ui.userIndex

import com.android.library.util.InitialHelper
import com.misavan.android.kkbuluo.chat.ui.userIndex.bean.GuildGroupsBean

/**群名称排序*/
class GroupNameComparator : Comparator<GuildGroupsBean.GroupClientSimpleBean> {
    override fun compare(o1: GuildGroupsBean.GroupClientSimpleBean?, o2: GuildGroupsBean.GroupClientSimpleBean?): Int {
        var compare = 0
        // A null bean, or a null initial on either side, leaves compare at 0, so the pair counts
        // as equal. Because Collections.sort is stable, such groups keep their relative order.
        if(o1 != null && o2 != null){
            var initial1 = InitialHelper.getInitial(o1.groupName)
            var initial2 = InitialHelper.getInitial(o2.groupName)

            if (initial1 != null && initial2 != null) {
                // For example, initials "A" and "C" give a negative result, so the "A" group sorts
                // first.
                compare = initial1!!.compareTo(initial2!!)
            }
        }

        return compare
    }
}
