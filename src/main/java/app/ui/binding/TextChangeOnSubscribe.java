/*
 * Turns a TextView's edits into an RxJava stream. Each subscription attaches its own TextWatcher,
 * which emits the trimmed text after every change, and unsubscribing removes that watcher.
 * setTextView must be called before subscribing, because call reads the field at subscribe time.
 */
package app.ui.binding;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import rx.Observable;
import rx.Subscriber;
import rx.android.MainThreadSubscription;

public class TextChangeOnSubscribe implements Observable.OnSubscribe<String> {

	private TextView textView;

	@Override
	public void call(final Subscriber<? super String> subscriber) {

		final TextWatcher textWatcher = new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) { }

			@Override
			public void afterTextChanged(Editable s) {
				if (!subscriber.isUnsubscribed()) {
					// Emits the trimmed text, so "ab " emits "ab". Edits that only change
					// surrounding spaces therefore repeat the previous value.
					subscriber.onNext(s.toString().trim());
				}
			}
		};
		textView.addTextChangedListener(textWatcher);
		// 取消订阅时移除监听
		subscriber.add(new MainThreadSubscription() {
			// MainThreadSubscription runs this on the main thread even when unsubscription happens
			// elsewhere.
			@Override
			protected void onUnsubscribe() {
				textView.removeTextChangedListener(textWatcher);
			}
		});
	}

	public void setTextView(TextView textView) {
		this.textView = textView;
	}
}
