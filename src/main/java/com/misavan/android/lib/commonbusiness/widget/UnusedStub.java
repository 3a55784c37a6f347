/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.misavan.android.lib.commonbusiness.widget;

class UnusedStub {

}
