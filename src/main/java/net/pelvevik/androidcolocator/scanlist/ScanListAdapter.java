/*
 * RecyclerView adapter for a scan list that mixes person rows, offline scan rows and header
 * titles. getItemViewType maps each item's class to a view type, onCreateViewHolder builds the
 * matching holder, and onBindViewHolder binds it and sets separator visibility from the
 * neighbouring items. The date and time formatters are created in onAttachedToRecyclerView from
 * the view's context, so offline rows can be bound only after the adapter is attached; before
 * that, their bind throws on the uninitialised formatter. Clicks on offline rows call the
 * inherited bindItem with the row's current position.
 */
package net.pelvevik.androidcolocator.scanlist;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravono.apps.android.confex.R;

import net.pelvevik.androidcolocator.ui.TextFormatter;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import kotlin.NoWhenBranchMatchedException;
import net.pelvevik.androidcolocator.date.DateFormats;
import org.threeten.bp.format.DateTimeFormatter;
import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.people.PersonViewHolder;
import net.pelvevik.androidcolocator.sticky.StickyAdapter;
import net.pelvevik.androidcolocator.sticky.TitleViewHolder;
import net.pelvevik.androidcolocator.theme.Coloring;

public final class ScanListAdapter extends StickyAdapter<Item, RecyclerView.ViewHolder> {
	/**
	 * Handed to every person holder created in onCreateViewHolder.
	 */
	private final Callbacks callbacks;

	static {
		new Companion(null);
	}

	public ScanListAdapter(Callbacks callbacks) {
		super();
		Intrinsics.checkNotNullParameter(callbacks, "callbacks");
		this.callbacks = callbacks;
	}

	/**
	 * Null until onAttachedToRecyclerView runs; OfflineScanHolder.bind reads both formatters
	 * through the static getters below.
	 */
	private DateTimeFormatter dateFormatter;
	private DateTimeFormatter timeFormatter;

	public static final DateTimeFormatter getDateFormatter(ScanListAdapter adapter) {
		return adapter.dateFormatter;
	}

	public static final DateTimeFormatter getTimeFormatter(ScanListAdapter adapter) {
		return adapter.timeFormatter;
	}

	@Override
	public int getItemViewType(int position) {
		// A ScannedUserWrapper maps to 0 (person row), a OfflineScanWrapper to 1 and a Header to 2. Any other
		// Item subtype throws.
		Item item = getItems().get(position);
		int viewType;
		if (item instanceof OfflineScanWrapper) {
			viewType = 1;
		} else if (item instanceof ScannedUserWrapper) {
			viewType = 0;
		} else {
			if (!(item instanceof Header)) {
				throw new NoWhenBranchMatchedException();
			}

			viewType = 2;
		}

		return viewType;
	}

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
		super.onAttachedToRecyclerView(recyclerView);
		DateFormats formats = DateFormats.INSTANCE;
		Context context = recyclerView.getContext();
		Intrinsics.checkNotNullExpressionValue(context, "recyclerView.context");
		// This runs again on every attach, so each attach replaces both formatters with ones built
		// from that RecyclerView's context.
		DateTimeFormatter formatter = formats.getBestDateTimeFormatter(context, "EEEE dd MMMM");
		Intrinsics.checkNotNullExpressionValue(formatter, "DateFormats.getBestDateTimeFormatter(recyclerView.context, DateFormats.FULL_DATE)");
		this.dateFormatter = formatter;
		context = recyclerView.getContext();
		Intrinsics.checkNotNullExpressionValue(context, "recyclerView.context");
		formatter = formats.getBestDateTimeFormatter(context, "T");
		Intrinsics.checkNotNullExpressionValue(formatter, "DateFormats.getBestDateTimeFormatter(recyclerView.context, \"T\")");
		this.timeFormatter = formatter;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		Intrinsics.checkNotNullParameter(holder, "holder");
		View separator;
		int visibility;
		// Each cast relies on the pairing made by getItemViewType: a TitleViewHolder sits on a
		// Header, an OfflineScanHolder on an OfflineScanWrapper and a PersonViewHolder on a
		// ScannedUserWrapper.
		if (holder instanceof TitleViewHolder) {
			((TitleViewHolder)holder).bind((Header)this.getItems().get(position), this.getLayoutConfig());
		} else if (holder instanceof OfflineScanHolder) {
			((OfflineScanHolder)holder).bind((OfflineScanWrapper)this.getItems().get(position), this.getLayoutConfig());
			// Example: items [Header, Offline, Offline] give GONE at position 1, which follows the
			// header, and VISIBLE at position 2.
			separator = holder.itemView.findViewById(R.id.SEPARATOR);
			Intrinsics.checkNotNullExpressionValue(separator, "holder.itemView.separator");
			// no separator on the first row or right below a header
			visibility = position > 0 && this.getItems().get(position - 1) instanceof Header || position == 0 ? View.GONE : View.VISIBLE;
			separator.setVisibility(visibility);
		} else if (holder instanceof PersonViewHolder) {
			((PersonViewHolder)holder).bind(((ScannedUserWrapper)this.getItems().get(position)).getPerson(), this.getLayoutConfig());
			// On the last row the method returns before touching the separator, so it keeps the
			// visibility that a recycled view had from its previous binding.
			int next = position + 1;
			if (next >= this.getItems().size()) {
				return;
			}

			// A person row's separator is its bottom line, the highlight view of item_person.
			separator = ((PersonViewHolder)holder).getHighlightView();
			Intrinsics.checkNotNullExpressionValue(separator, "holder.itemView.separator");
			// The line is hidden when the next item is a Header, except at position 0: [Person,
			// Header] keeps position 0's line visible, while [Header, Person, Header] hides it at
			// position 1.
			visibility = position > 0 && this.getItems().get(next) instanceof Header ? View.GONE : View.VISIBLE;
			separator.setVisibility(visibility);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		Object viewHolder;
		View view;
		// The numbers must match those returned by getItemViewType; a type returned there without
		// a case here falls to the default and throws.
		switch (viewType) {
			case 0:
				viewHolder = PersonViewHolder.Companion.create(parent, this.callbacks);
				break;
			case 1:
				view = ViewExtensionsKt.inflate(parent, R.layout.item_offline_scan, false);
				viewHolder = new ScanListAdapter.OfflineScanHolder(view);
				break;
			case 2:
				// The null argument with mask 2 makes create use its default value for the second
				// parameter.
				viewHolder = TitleViewHolder.Factory.create$default(TitleViewHolder.FACTORY, parent, null, 2, null);
				break;
			default:
				throw new IllegalArgumentException("Unsupported viewType: " + viewType + ". It's internal adapter error, it should never happen!");
		}

		return (RecyclerView.ViewHolder)viewHolder;
	}

	public interface Callbacks extends PersonViewHolder.Callbacks {
	}

	/**
	 * Inner rather than static, so bind and the click handler can reach the enclosing adapter's
	 * formatters and bindItem.
	 */
	public final class OfflineScanHolder extends BaseViewHolder<OfflineScanWrapper> {
		private final TextView titleView;
		private final TextView detailView;
		private final ImageView errorIcon;
		private final Context context;

		public OfflineScanHolder(View view) {
			super(view);
			Intrinsics.checkNotNullParameter(view, "view");
			this.titleView = (TextView)view.findViewById(R.id.TITLE);
			this.detailView = (TextView)view.findViewById(R.id.DETAIL);
			this.errorIcon = (ImageView)view.findViewById(R.id.ERROR_ICON);
			view.findViewById(R.id.SEPARATOR);
			this.context = view.getContext();
			OfflineScanHolder holder = this;
			// A click passes the result of holder.getBindingAdapterPosition() to the adapter's bindItem.
			this.itemView.setOnClickListener(clicked -> onItemClick(ScanListAdapter.this, holder, clicked));
		}

		@Override
		@SuppressLint("SetTextI18n")
		public void bind(OfflineScanWrapper item, Coloring coloring) {
			Intrinsics.checkNotNullParameter(item, "item");
			Intrinsics.checkNotNullParameter(coloring, "coloring");
			super.bind(item, coloring);
			TextView detail = this.detailView;
			StringBuilder builder = new StringBuilder();
			// The detail text is the scan timestamp's date, a middle dot, then its time, passed
			// through localizeDigits with this view's context.
			DateTimeFormatter formatter = ScanListAdapter.getDateFormatter(ScanListAdapter.this);
			if (formatter == null) {
				Intrinsics.throwUninitializedPropertyAccessException("formatter");
			}

			StringBuilder dated = builder.append(formatter.format(item.getScan().getTimestamp())).append(" · ");
			formatter = ScanListAdapter.getTimeFormatter(ScanListAdapter.this);
			if (formatter == null) {
				Intrinsics.throwUninitializedPropertyAccessException("timeFormatter");
			}

			detail.setText(TextFormatter.localizeDigits(dated.append(formatter.format(item.getScan().getTimestamp())).toString(), this.context));
			ImageView icon = this.errorIcon;
			Intrinsics.checkNotNullExpressionValue(icon, "errorIcon");
			// The error icon shows only for scans whose isValid returns false.
			int visibility = item.getScan().isValid() ? View.GONE : View.VISIBLE;
			icon.setVisibility(visibility);
			// Title and detail both take the coloring's text color, and it is applied again on
			// every bind.
			TextView[] views = new TextView[]{this.titleView, this.detailView};
			int count = views.length;

			int color;
			for(int index = 0; index < count; ++index) {
				TextView textView = views[index];
				color = coloring.getTextColor();
				textView.setTextColor(color);
			}

		}

		private static final void onItemClick(ScanListAdapter adapter, ScanListAdapter.OfflineScanHolder holder, View view) {
			// While the row's removal is still pending, this position can be
			// RecyclerView.NO_POSITION, -1, and bindItem then receives that value.
			adapter.bindItem(holder.getBindingAdapterPosition());
		}
	}

	private static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
