/*
 * Plain mutable holder for three public strings, with no behavior.
 */
package com.misavan.android.lib.commonbusiness.weibo.writesubject;

public class SubjectTriple {
    public String first;
    public String second;
    public String third;

}
