// Stand-in for the chat SDK (IMKit 2.x): one input-bar menu with its sub-items.
package io.rong.imkit;

import java.util.List;

public class InputMenu {
    public String title;
    public List<String> subMenuList;
}
