/*
 * Creates an instance lazily on first request and reuses it to build and show an AlertDialog
 * holding one text field. The dialog starts with given content and hint. Its positive button
 * passes the trimmed text to a caller-supplied callback, and its negative button only closes the
 * dialog. The manager keeps no reference to the dialog it shows.
 */
package app.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.drawable.ViewIds;
import app.resource.LayoutIds;
import app.resource.StringIds;

public class InputDialogManager {
    private static InputDialogManager instance;

    private InputDialogManager() {
    }

    /**
     * The first call creates the instance and later calls return the same object.
     */
    public static InputDialogManager getInstance() {
        if (instance == null) {
            instance = new InputDialogManager();
        }
        return instance;
    }

    /**
     * content must be non-null, since setSelection reads content.length(). callback must also be
     * non-null, because the positive button calls it without a check.
     */
    public void showInputDialog(Context context, String hint,String content ,String positiveButtonText ,InputCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // 获取布局膨涨器实例
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent drops any layout parameters declared on the root, and the
        // builder decides the view's size instead.
        LinearLayout linearLayout = (LinearLayout) layoutInflater.inflate(
                LayoutIds.dialog_view, null);
        builder.setView(linearLayout);

        final EditText editText= (EditText) linearLayout.findViewById(ViewIds.searchC); // 获取布局中的编辑框实例，以便后续获取输入的信息
        editText.setText(content);
        // Puts the cursor after the last character. For content "abc", the selection index is 3.
        editText.setSelection(content.length());
        editText.setHint(hint);


        builder.setPositiveButton(positiveButtonText,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Trimming means an input of "  hi " reaches the callback as "hi", and an
                        // all-space input arrives as "".
                        String inputText=editText.getText().toString().trim(); // 输入的文本
                        callback.onInputConfirmed(inputText);
                    }
                });
        builder.setNegativeButton(StringIds.cancel,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {}
                });
        // show() both creates and displays the dialog, but the dialog is not returned. A caller
        // can only close it through the buttons or by cancelling it.
        builder.show();
    }

    public interface InputCallback {
        void onInputConfirmed(String input);
    }
}
