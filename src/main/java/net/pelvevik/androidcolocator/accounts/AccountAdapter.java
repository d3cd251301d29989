/*
 * Shows accounts as rows in a RecyclerView. onCreateViewHolder inflates account_item into an
 * AccountViewHolder, and onBindViewHolder passes that holder the item at its position along with
 * the adapter's layout config as the coloring. A click on a row calls the adapter's bindItem with
 * the row's position at the time of the click.
 */
package net.pelvevik.androidcolocator.accounts;

import com.dravono.apps.android.confex.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.ImageLoaderKt;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public final class AccountAdapter extends BaseRecyclerAdapter<Account, AccountAdapter.AccountViewHolder> {

    /**
     * Looks up its child views once in the constructor and reuses them on every bind, because
     * RecyclerView recycles holders across positions.
     */
    public final class AccountViewHolder extends BaseViewHolder<Account> {

        private final TextView nameView;
        private final CircleImageView avatarView;
        private final TextView descriptionView;
        private final TextView unreadBadge;
        private final ImageView checkMark;

        public AccountViewHolder(final View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.nameView = (TextView) view.findViewById(R.id.accountName);
            this.avatarView = (CircleImageView) view.findViewById(R.id.accountAvatar);
            this.descriptionView = (TextView) view.findViewById(R.id.accountDescription);
            this.unreadBadge = (TextView) view.findViewById(R.id.unreadBadge);
            this.checkMark = (ImageView) view.findViewById(R.id.checkMark);
            // The listener is attached once per holder, but the position is looked up only when a
            // click happens. A recycled holder therefore reports the row it currently shows, not
            // the one it was created for.
            view.setOnClickListener((view1) -> {
                AccountAdapter.AccountViewHolder.openItem(AccountAdapter.this, AccountAdapter.AccountViewHolder.this, view1);
            });
        }

        /**
         * The two adapter and holder objects are checked for null before the position is handed to
         * bindItem.
         */
        private static final void openItem(AccountAdapter accountAdapter, AccountViewHolder accountViewHolder, View view) {
            Intrinsics.checkNotNullParameter(accountAdapter, "this$0");
            Intrinsics.checkNotNullParameter(accountViewHolder, "this$1");
            accountAdapter.bindItem(accountViewHolder.getAdapterPosition());
        }

        @Override
        public void bind(Account item, Coloring coloring) {
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(coloring, "coloring");
            super.bind(item, coloring);
            this.nameView.setText(item.getName());
            this.descriptionView.setText(item.getDescription());
            CircleImageView avatar = this.avatarView;
            Intrinsics.checkNotNullExpressionValue(avatar, "avatar");
            ImageLoaderKt.loadImage(avatar, item.getImageUrl(), R.drawable.avatar);
            ImageView checkMark = this.checkMark;
            Intrinsics.checkNotNullExpressionValue(checkMark, "checkMark");
            // Only the current account shows the check mark,
            // and hidden marks take no space.
            checkMark.setVisibility(item.isCurrent() ? View.VISIBLE : View.GONE);
            // The badge text is always set, but the badge is shown only for counts above zero. For
            // example, 3 shows "3", while 0 or any negative count hides the badge with GONE.
            this.unreadBadge.setText(String.valueOf(item.getUnreadCount()));
            TextView unreadBadge = this.unreadBadge;
            Intrinsics.checkNotNullExpressionValue(unreadBadge, "unreadBadge");
            unreadBadge.setVisibility(item.getUnreadCount() > 0 ? View.VISIBLE : View.GONE);
            // Text colour and check-mark tint are applied again on every bind, so a recycled
            // holder never keeps colours from an earlier coloring.
            this.nameView.setTextColor(coloring.getTextColor());
            this.checkMark.setImageTintList(ViewExtensionsKt.toColorStateList(coloring.getTintColor()));
        }
    }

    @Override
    public void onBindViewHolder(final AccountViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The layout config doubles as the Coloring that bind needs.
        holder.bind(this.getItems().get(position), this.getLayoutConfig());
    }

    @Override
    public AccountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflates without attaching to parent, because RecyclerView adds the item view itself.
        return new AccountViewHolder(ViewExtensionsKt.inflate(parent, R.layout.account_item, false));
    }


}
