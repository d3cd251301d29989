/*
 * Turns a product query result into the ordered list of sections the product screen shows.
 * toSections is the only public entry point: it builds a summary from name, category, bookmark and
 * images, an info block from the description and converted custom fields, and capped exhibitor and
 * similar-product sections. Each builder may give null for an empty section, and listOfNotNull
 * drops those, so the list keeps the order summary, info, exhibitors, similar products. The
 * Context supplies the localized similar-products title, and the DateFormatter supplies the
 * full-date formatter used for field conversion.
 */
package net.pelvevik.androidcolocator.product;

import android.content.Context;

import com.dravono.apps.android.confex.R;
import com.dravono.apps.android.coreapi.ProductQuery;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.pelvevik.androidcolocator.customfields.FormField;
import net.pelvevik.androidcolocator.date.DateFormatter;
import net.pelvevik.androidcolocator.date.DatePattern;
import kotlin.collections.CollectionsKt;
import net.pelvevik.androidcolocator.exhibitor.Exhibitor;
import net.pelvevik.androidcolocator.exhibitorlist.ExhibitorList;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.products2.Product;
import net.pelvevik.androidcolocator.catalog.ProductSection;
import net.pelvevik.androidcolocator.util.StringUtils;

public final class ProductContentMapper {

    private final Context context;
    private final DateFormatter dateFormatter;

    static {
        new Companion(null);
    }

    public ProductContentMapper(Context context, DateFormatter dateFormatter) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(dateFormatter, "dateFormatter");
        this.context = context;
        this.dateFormatter = dateFormatter;
    }

    /**
     * Maps at most four exhibitors: with six exhibitors four are shown and the see-more flag is
     * true, and with exactly four the flag is false. Returns null when the product has no
     * exhibitors, so the section is left out.
     */
    private final ExhibitorsSectionItem buildExhibitorsSection(ProductQuery.Product product) {
        int maxDisplayCount = 4;

        // Only the first few exhibitors are shown; the flag tells whether there are more.
        boolean showSeeMore = product.getExhibitors().size() > maxDisplayCount;
        Iterable iterable = CollectionsKt.take(product.getExhibitors(), maxDisplayCount);
        ArrayList exhibitors = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Object item : iterable) exhibitors.add(Exhibitor.from(((ProductQuery.Exhibitor) item).getFragments().getBasicExhibitorInfo()));

        if (exhibitors.isEmpty()) return null;
        return new ExhibitorsSectionItem(new ExhibitorList(exhibitors, showSeeMore));
    }

    /**
     * Converts every similar product and then keeps the first five; if the empty-check gives null,
     * no section is built. The count passed to the section is the kept count, so eight similar
     * products give five items and a count of 5.
     */
    private final SimilarProductsSectionWrapper buildSimilarProductsSection(ProductQuery.Product product, Context context) {
        Iterable<ProductQuery.SimilarProduct> similarProducts = product.getSimilarProducts();
        Collection mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(similarProducts, 10));
        for (Object item : similarProducts) ((Collection) mapped).add(Product.factory.fromBasicInfo(((ProductQuery.SimilarProduct) item).getFragments().getProductBasicInfo()));
        List products = StringUtils.nullIfEmptyCollection(CollectionsKt.take((Iterable) mapped, 5));
        if (products == null) return null;
        String title = context.getString(R.string.similar_recommendations_title);
        Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.string.similar_recommendations_title)");
        ProductSection section = new ProductSection(null, title, products, products.size(), false);
        return new SimilarProductsSectionWrapper(section);
    }

    /**
     * Splits media into a main picture and extras: with no image URL and media [a, b, c], the main
     * URL is a and the extras are [b, c]. When an image URL is set, the extras are still media
     * minus its first entry.
     */
    private final SummaryItem toProductInfo(ProductQuery.Product product) {
        List<String> media = StringUtils.nullIfEmptyCollection(product.getMedia());
        String imageUrl = product.getImageUrl();
        // Without an image URL the first media item is used instead.
        String url = imageUrl == null && media != null && !media.isEmpty() ? (String) CollectionsKt.first(media) : imageUrl;
        List<String> additionalImages = media == null ? null : CollectionsKt.drop(media, 1);
        ProductQuery.Category category = product.getCategory();
        SummaryItem it = new SummaryItem(
                product.getName(),
                category == null ? null : category.getName(),
                product.isBookmarked(),
                url,
                additionalImages);
        return it;
    }

    /**
     * The product from data is used without a null check, so data must carry a product.
     */
    public final List<SectionItem> toSections(ProductQuery.Data data) {
        Intrinsics.checkNotNullParameter(data, "data");
        ProductQuery.Product product = data.getProduct();
        SummaryItem summary = toProductInfo(product);

        ArrayList<FormField> formFields = new ArrayList<>();
        // Fields the FormField factory cannot convert come back null and are skipped, so
        // formFields holds no nulls.
        for (ProductQuery.Field field : product.getFields()) {
            FormField formField = FormField.Companion.create$default(
                    FormField.Companion,
                    field.getFragments().getFieldUnion(),
                    this.dateFormatter.formatter(DatePattern.DATE_FULL),
                    false, 4, null
            );
            if (formField != null) formFields.add(formField);
        }
        InfoItem additionalInformation = new InfoItem(
                product.getDescription(),
                null,
                formFields
        );
        // The info section exists only if nullIfEmpty returns an item; a null here just removes it
        // from the result.
        InfoItem information = additionalInformation.nullIfEmpty();


        return CollectionsKt.listOfNotNull(new SectionItem[]{
                summary,
                information,
                buildExhibitorsSection(product),
                buildSimilarProductsSection(product, this.context)});
    }

    public static final class Companion {
        private Companion() { }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
