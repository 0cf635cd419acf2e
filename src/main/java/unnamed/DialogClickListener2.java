/*
 * Provides four shared dialog button listeners as static instances, each acting by a kind fixed
 * when it is built. The array type of the constructor overload selects the kind; the array itself
 * is never read.
 */
package unnamed;

import android.content.DialogInterface;

import com.google.android.apps.improv.main.activity.MainActivity;

import java.util.concurrent.atomic.AtomicReference;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {
	public static final DialogInterface.OnClickListener cancelListener;
	static final DialogInterface.OnClickListener cancelAndResetListener;
	public static final DialogInterface.OnClickListener dismissListener;
	static final DialogInterface.OnClickListener noOpListener;
	private final int kind;

	static {
		cancelListener = new DialogClickListener2((short[]) null);
		cancelAndResetListener = new DialogClickListener2((char[]) null);
		dismissListener = new DialogClickListener2((byte[]) null);
		noOpListener = new DialogClickListener2();
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		// Kind 0 (noOpListener) leaves the dialog open and kind 1 (dismissListener) dismisses it.
		// Kinds 2 and 3 (cancelAndResetListener and cancelListener) both call cancel, which unlike
		// dismiss also notifies the dialog's cancel listener.
		switch (kind) {
			case 0:
				int i2 = ReplyEditDialog.UNSET;
				return;
			case 1:
				AtomicReference<ProjectMetadata> atomicReference = MainActivity.currentAccount;
				dialogInterface.dismiss();
				return;
			case 2:
				int i3 = ReplyEditDialog.UNSET;
				dialogInterface.cancel();
				return;
			default:
				boolean z = UiUtil.SDK_AT_LEAST_22;
				dialogInterface.cancel();
				return;
		}
	}

	private DialogClickListener2() {
		this.kind = 0;
	}

	private DialogClickListener2(char[] cArr) {
		this.kind = 2;
	}

	private DialogClickListener2(short[] sArr) {
		this.kind = 3;
	}

	private DialogClickListener2(byte[] bArr) {
		this.kind = 1;
	}
}
