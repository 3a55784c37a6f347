// Stands in for YcShareElement's IShareElements (com.hw.ycshareelement, not served here).
package com.hw.ycshareelement.transition;

public interface IShareElements {
    ShareElementInfo[] getShareElements();
}
