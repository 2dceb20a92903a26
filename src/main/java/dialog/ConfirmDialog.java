/*
 * An AlertDialog with confirm and cancel buttons, made through the nested Builder because the
 * constructor is package-private. Each Builder setter stores one value and returns the builder for
 * chaining. build passes all the stored values at once to the constructor, which sets the title,
 * the message and the two buttons. A button press calls the matching DialogListener method, and
 * AlertDialog then closes the dialog itself.
 */
package dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * A dialog with a title, a message and confirm and cancel buttons; each button closes it and
 * tells the listener.
 */
public class ConfirmDialog extends AlertDialog {

    public interface DialogListener {
        void cancel();

        void confirm();
    }

    ConfirmDialog(Context context, String title, String message, String confirmText, String cancelText,
                  DialogListener listener) {
        super(context);
        setTitle(title);
        setMessage(message);
        setButton(BUTTON_POSITIVE, confirmText, (dialog, which) -> {
            // listener is null when setListener was never called, and then the button only closes
            // the dialog.
            if (listener != null) {
                listener.confirm();
            }
        });
        setButton(BUTTON_NEGATIVE, cancelText, (dialog, which) -> {
            if (listener != null) {
                listener.cancel();
            }
        });
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private String confirmText;
        private String cancelText;
        private DialogListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setConfirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setListener(DialogListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Creates a new dialog from the current values on every call, so one builder can produce
         * several dialogs.
         */
        public ConfirmDialog build() {
            return new ConfirmDialog(context, title, message, confirmText, cancelText, listener);
        }
    }
}
