// Stand-in for the intentservice chat-ui library (co.intentservice.chatui), which no registry
// serves: own code written from this app's calls.
package co.intentservice.chatui.fab;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** The send button of a chat screen: a floating action button that layouts can inflate. */
public class SendFloatingActionButton extends FloatingActionButton {
    public SendFloatingActionButton(Context context) {
        super(context);
    }

    public SendFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
