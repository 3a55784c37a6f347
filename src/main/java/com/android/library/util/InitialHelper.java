package com.android.library.util;

import com.android.library.common.util.text.StringUtils;

public class InitialHelper {
    private static InitialHelper instance;

    protected InitialHelper() {
    }

    public static InitialHelper getInstance() {
        synchronized (InitialHelper.class) {
            if (instance != null) {
                return instance;
            }
            instance = new InitialHelper();
            return instance;
        }

    }


    public static String getInitial(String str) {
        if (StringUtils.isEmpty(str)) {
            return "#";
        }
        char c = str.trim().toCharArray()[0];
        if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z')) {
            return String.valueOf(c);
        } else {
            g.a.a.e.b_2 defaultOutputFormat = new g.a.a.e.b_2();
            defaultOutputFormat.a(g.a.a.e.a_2.a);
            defaultOutputFormat.a(g.a.a.e.c_2.b);
            defaultOutputFormat.a((g.a.a.e.d_2) null);
            try {
                String strs[] = g.a.a.c_2.b(c, defaultOutputFormat);
                if (strs == null) {
                    return "#";
                } else {
                    return strs[0].substring(0, 1);
                }
            } catch (g.a.a.e.e.a_2 e) {
                e.printStackTrace();
                return "#";
            }
        }

    }
}
