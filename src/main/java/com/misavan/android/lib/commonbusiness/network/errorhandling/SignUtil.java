/*
 * Builds a signature string from request parameters. Keys are sorted in natural String order, each
 * kept pair becomes key + salt + value with no separator between pairs, and the whole string is
 * URL-encoded as UTF-8. With salt S, {b=2, a=1} yields the encoding of "aS1bS2". sign passes
 * ignoreNull as false, so pairs whose value is null or empty are dropped. SignConfig must be
 * initialized, because the salt is read for each kept pair.
 */
package com.misavan.android.lib.commonbusiness.network.errorhandling;

import com.android.library.common.util.text.StringUtils;
import com.android.library.kit.base.text.UrlEncoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.ObjectUtils;

public class SignUtil {
    public static String sign(Map<String, String> params) {
        return UrlEncoder.encode(buildSignString(params, false), "utf-8");
    }

    private static String buildSignString(Map<String, ?> params, boolean ignoreNull) {
        StringBuffer query = new StringBuffer();
        List<String> keys = new ArrayList<>();
        keys.addAll(params.keySet());
        Collections.sort(keys);

        for (int i = 0; i < keys.size(); ++i) {
            String key = (String) keys.get(i);
            Object value = params.get(key);

            String nullValue = ObjectUtils.toString(value);
            if (ignoreNull || !StringUtils.isEmpty(nullValue)) {
                query.append(key + SignConfig.getInstance().getSalt() + nullValue);
            }
        }
        return query.toString();
    }
}
