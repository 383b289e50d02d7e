/*
 * Feeds a RecyclerView banner pager. It holds the current list of Banner objects, and on each bind
 * it builds a styled SpannableStringBuilder from the banner's template and passes it to a
 * BannerViewHolder, along with one shared rounded-corner image transformation. The banner type
 * selects one of three text builders. Each builder substitutes its placeholders into the template,
 * works out where the substituted values ended up, and layers a whole-text style, typeface and
 * alignment under value-specific styles. Styles come from text appearance resources, and the font
 * path and gravity attributes are read from those same resources through obtainStyledAttributes.
 * The Listener given at construction is passed to each view holder the adapter creates.
 */
package com.telvavik.deliveryguru.ui.menu.banners;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.Transformation;
import com.telvavik.deliveryguru.R;
import com.telvavik.deliveryguru.data.api.models.Banner;
import com.telvavik.deliveryguru.entity.BannerType;
import com.telvavik.deliveryguru.utils.ViewUtils;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;
import io.github.inflationx.calligraphy3.TypefaceUtils;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class BannerPagerAdapter extends RecyclerView.Adapter<BannerViewHolder> {
    /**
     * Tokens searched for in a banner's template. Each one is replaced by a value from the
     * banner's constants, and its index is used to place the styling span over that value.
     */
    private final static String PLACEHOLDER_DAYS_LEFT = "%{days_left}";
    private final static String PLACEHOLDER_PERCENT = "%{percent}";
    private final static String PLACEHOLDER_DELIVERY_TIME = "%{delivery_time}";
    private final static String PLACEHOLDER_MIN_DELIVERY_PRICE = "%{min_delivery_price}";

    private final Context context;
    private final Listener listener;
    /**
     * Built once in the constructor and shared by every bound holder, so all banner images get the
     * same corner radius.
     */
    private final Transformation<Bitmap> imgTransform;

    /**
     * Starts empty, so getItemCount is 0 until setBanners is called.
     */
    private List<Banner> banners = new ArrayList<>();

    /**
     * Callback handed to each view holder; it receives the banner and its adapter position.
     */
    public interface Listener {
        void onClick(Banner banner, int position);
    }

    public BannerPagerAdapter(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;

        // The radius is a dimension resource converted to pixels. The second argument to
        // RoundedCornersTransformation is the margin, kept at 0.
        int corner = context.getResources().getDimensionPixelSize(R.dimen.banner_image_corner_radius);
        imgTransform = new RoundedCornersTransformation(corner, 0);
    }

    /**
     * Stores the given list reference, not a copy, and the list must not be null because
     * getItemCount reads its size. notifyDataSetChanged makes every visible page rebind.
     */
    public void setBanners(List<Banner> banners) {
        this.banners = banners;
        notifyDataSetChanged();
    }

    /**
     * Returns the same list the adapter binds from, not a copy.
     */
    public List<Banner> getBanners() {
        return banners;
    }

    @NonNull
    @Override
    public BannerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every holder is built the same way with the shared listener, whatever the view type.
        return new BannerViewHolder(parent, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull BannerViewHolder holder, int position) {
        // The text and all its spans are rebuilt on every bind rather than kept per banner.
        Banner banner = banners.get(position);
        holder.bind(banner, getText(banner), imgTransform);
    }

    @Override
    public int getItemCount() {
        return banners.size();
    }

    /**
     * FIRST_ORDER and FREE_DELIVERY each get their own builder. Any other type, including null,
     * gets the next-order text.
     */
    private SpannableStringBuilder getText(Banner banner) {
        if (banner.getType() == BannerType.FIRST_ORDER) {
            return getFirstOrderText(banner);
        }
        if (banner.getType() == BannerType.FREE_DELIVERY) {
            return getFreeDeliveryText(banner);
        }
        return getNextOrderText(banner);
    }

    private SpannableStringBuilder getFirstOrderText(Banner banner) {
        // A null template becomes an empty string. That gives empty text whose spans have zero
        // length, and no discount span.
        String description = banner.getTemplate() != null
                ? banner.getTemplate() : "";
        String percent = banner.getConstants().getPercent();

        // The index is taken before replacing and still holds afterwards, because nothing before
        // the first placeholder changes. Example: "Get %{percent} off" with percent "20%" gives
        // index 4 and text "Get 20% off", so the discount span covers 4 to 7. Only the first
        // occurrence gets the discount style.
        int percentPosition = description.indexOf(PLACEHOLDER_PERCENT);
        String fullDescription = description.replace(PLACEHOLDER_PERCENT, percent);
        SpannableStringBuilder builder = new SpannableStringBuilder(fullDescription);

        // General styling
        builder.setSpan(
                new TextAppearanceSpan(
                        context, R.style.FirstOrderPromoBannerDescriptionText
                ),
                0,
                fullDescription.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        );
        ViewUtils.addTypefaceSpan(
                builder,
                R.style.FirstOrderPromoBannerDescriptionText,
                0,
                fullDescription.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        );
        // Alignment is read from the gravity attribute of the same style, since a
        // TextAppearanceSpan carries no paragraph alignment.
        builder.setSpan(
                new AlignmentSpan.Standard(getSpanAlignment(R.style.FirstOrderPromoBannerDescriptionText)),
                0,
                fullDescription.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        );

        // Discount styling
        {
            // Skipped when the template has no percent placeholder, which leaves only the general
            // styling.
            if (percentPosition >= 0) {
                builder.setSpan(
                        new TextAppearanceSpan(
                                context, R.style.FirstOrderPromoBannerDiscountText
                        ),
                        percentPosition,
                        percentPosition + percent.length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                );
                // The discount style may name its own font file; when it sets no fontPath, no
                // extra typeface span is added.
                String fontPath = getSpecificFontPath(R.style.FirstOrderPromoBannerDiscountText);
                if (fontPath != null) {
                    builder.setSpan(
                            new CalligraphyTypefaceSpan(TypefaceUtils.load(context.getAssets(), fontPath)),
                            percentPosition,
                            percentPosition + percent.length(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    );
                }
            }
        }

        return builder;
    }

    private SpannableStringBuilder getNextOrderText(Banner banner) {
        String description = banner.getTemplate() != null
                ? banner.getTemplate() : "";
        String percent = banner.getConstants().getPercent();
        // Concatenating with an empty string turns the days-left constant into text whatever its
        // type.
        String daysLeft = banner.getConstants().getDaysLeft() + "";

        int percentPosition = description.indexOf(PLACEHOLDER_PERCENT);
        String fullDescription = description.replace(PLACEHOLDER_PERCENT, percent);
        // Searched after the percent substitution, so when the percent comes first this index
        // already includes the length of the percent value.
        int daysLeftPosition = fullDescription.indexOf(PLACEHOLDER_DAYS_LEFT);
        fullDescription = fullDescription.replace(PLACEHOLDER_DAYS_LEFT, daysLeft);
        // Days left placed before the percent shifts the percent position
        if (daysLeftPosition >= 0 && percentPosition > daysLeftPosition) {
            // Example: in "%{days_left} days: %{percent} off" the percent index is 19. With days
            // left "3", the 12-character token shrinks to 1 character, so the index becomes 19 + 1
            // - 12 = 8, which is where "10%" starts in "3 days: 10% off".
            percentPosition += daysLeft.length() - PLACEHOLDER_DAYS_LEFT.length();
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(fullDescription);

        // General styling
        builder.setSpan(
                new TextAppearanceSpan(
                        context, R.style.NextOrderPromoBannerDescriptionText
                ),
                0,
                fullDescription.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        );
        ViewUtils.addTypefaceSpan(
                builder,
                R.style.NextOrderPromoBannerDescriptionText,
                0,
                fullDescription.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        );
        builder.setSpan(
                new AlignmentSpan.Standard(getSpanAlignment(R.style.NextOrderPromoBannerDescriptionText)),
                0,
                fullDescription.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        );

        // Discount styling
        if (percentPosition >= 0) {
            builder.setSpan(
                    new TextAppearanceSpan(
                            context, R.style.NextOrderPromoBannerDiscountText
                    ),
                    percentPosition,
                    percentPosition + percent.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            );
            String fontPath = getSpecificFontPath(R.style.NextOrderPromoBannerDiscountText);
            if (fontPath != null) {
                builder.setSpan(
                        new CalligraphyTypefaceSpan(TypefaceUtils.load(context.getAssets(), fontPath)),
                        percentPosition,
                        percentPosition + percent.length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                );
            }
        }

        // Days left styling
        if (daysLeftPosition >= 0) {
            // Marks only the substituted days-left value, at its index in the final text, with its
            // own appearance.
            builder.setSpan(
                    new TextAppearanceSpan(
                            context, R.style.NextOrderPromoBannerDaysLeftText
                    ),
                    daysLeftPosition,
                    daysLeftPosition + daysLeft.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            );
            String fontPath = getSpecificFontPath(R.style.NextOrderPromoBannerDaysLeftText);
            if (fontPath != null) {
                builder.setSpan(
                        new CalligraphyTypefaceSpan(TypefaceUtils.load(context.getAssets(), fontPath)),
                        daysLeftPosition,
                        daysLeftPosition + daysLeft.length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                );
            }
        }

        return builder;
    }

    private SpannableStringBuilder getFreeDeliveryText(Banner banner) {
        String description = banner.getTemplate() != null ? banner.getTemplate() : "";
        String deliveryTime = banner.getConstants().getDeliveryTime();
        String minDeliveryPrice = banner.getConstants().getMinDeliveryPrice();

        // Both indices come from the raw template. The placeholder that comes first keeps its raw
        // index, because it is replaced first and nothing before it changes. The later one is
        // searched for again in the partly replaced string.
        int deliveryTimePos = description.indexOf(PLACEHOLDER_DELIVERY_TIME);
        int minDeliveryPricePos = description.indexOf(PLACEHOLDER_MIN_DELIVERY_PRICE);

        String fullDescription;
        // A missing placeholder has index -1, so a missing delivery time lands in this branch and
        // a missing price lands in the else branch; when both are missing, both stay -1. Example:
        // "Free in %{delivery_time} from %{min_delivery_price}" with "30 min" keeps index 8 and
        // finds the price token again at 20.
        if (deliveryTimePos < minDeliveryPricePos) {
            fullDescription = description;
            fullDescription = fullDescription.replace(PLACEHOLDER_DELIVERY_TIME, deliveryTime);
            minDeliveryPricePos = fullDescription.indexOf(PLACEHOLDER_MIN_DELIVERY_PRICE);
            fullDescription = fullDescription.replace(PLACEHOLDER_MIN_DELIVERY_PRICE, minDeliveryPrice);
        } else {
            fullDescription = description;
            fullDescription = fullDescription.replace(PLACEHOLDER_MIN_DELIVERY_PRICE, minDeliveryPrice);
            deliveryTimePos = fullDescription.indexOf(PLACEHOLDER_DELIVERY_TIME);
            fullDescription = fullDescription.replace(PLACEHOLDER_DELIVERY_TIME, deliveryTime);
        }

        SpannableStringBuilder builder = new SpannableStringBuilder(fullDescription);

        // General styling
        builder.setSpan(
                new TextAppearanceSpan(
                        context, R.style.FreeDeliveryPromoBannerDescriptionText
                ),
                0,
                fullDescription.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        );
        ViewUtils.addTypefaceSpan(
                builder,
                R.style.FreeDeliveryPromoBannerDescriptionText,
                0,
                fullDescription.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        );
        builder.setSpan(
                new AlignmentSpan.Standard(getSpanAlignment(R.style.FreeDeliveryPromoBannerDescriptionText)),
                0,
                fullDescription.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        );

        // Unlike the other two builders, this one also applies the description style's own
        // fontPath font to the whole text when the style sets one.
        String fontPath = getSpecificFontPath(R.style.FreeDeliveryPromoBannerDescriptionText);
        if (fontPath != null) {
            builder.setSpan(
                    new CalligraphyTypefaceSpan(TypefaceUtils.load(context.getAssets(), fontPath)),
                    0,
                    fullDescription.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            );
        }

        // Delivery time styling
        if (deliveryTimePos >= 0) {
            builder.setSpan(
                    new TextAppearanceSpan(
                            context, R.style.FreeDeliveryPromoBannerDeliveryTimeText
                    ),
                    deliveryTimePos,
                    deliveryTimePos + deliveryTime.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            );
            fontPath = getSpecificFontPath(R.style.FreeDeliveryPromoBannerDeliveryTimeText);
            if (fontPath != null) {
                builder.setSpan(
                        new CalligraphyTypefaceSpan(TypefaceUtils.load(context.getAssets(), fontPath)),
                        deliveryTimePos,
                        deliveryTimePos + deliveryTime.length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                );
            }
        }

        // Minimum delivery price styling
        if (minDeliveryPricePos >= 0) {
            // The price span uses minDeliveryPricePos as found in the branch above, so it lines up
            // with the price value in the final text.
            builder.setSpan(
                    new TextAppearanceSpan(
                            context, R.style.FreeDeliveryPromoBannerMinimumDeliveryPriceText
                    ),
                    minDeliveryPricePos,
                    minDeliveryPricePos + minDeliveryPrice.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            );
            fontPath = getSpecificFontPath(R.style.FreeDeliveryPromoBannerMinimumDeliveryPriceText);
            if (fontPath != null) {
                builder.setSpan(
                        new CalligraphyTypefaceSpan(TypefaceUtils.load(context.getAssets(), fontPath)),
                        minDeliveryPricePos,
                        minDeliveryPricePos + minDeliveryPrice.length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                );
            }
        }
        return builder;
    }

    private View inflate(Context context, int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null, false);
    }

    /**
     * Reads the fontPath attribute from a text appearance style. It returns null when the style
     * does not define it, and callers then add no typeface span.
     */
    private String getSpecificFontPath(int textAppearance) {
        int[] textAppearanceAttr = {R.attr.fontPath};

        TypedArray array = context.obtainStyledAttributes(textAppearance, textAppearanceAttr);
        String fontPath = array.getString(0);
        // The string is read before recycle, because the TypedArray must not be used once it is
        // returned to the pool.
        array.recycle();
        return fontPath;
    }

    private Layout.Alignment getSpanAlignment(int textAppearance) {
        int[] textAppearanceAttr = {android.R.attr.gravity};

        TypedArray array = context.obtainStyledAttributes(textAppearance, textAppearanceAttr);
        // Defaults to 0 when the style sets no gravity, and 0 falls through to ALIGN_NORMAL.
        int gravity = array.getInt(0, 0);
        array.recycle();

        // Compares the whole value, so only start, left, end and center map directly. Combined
        // flags such as center_vertical|start, as well as right or center_horizontal, take the
        // default ALIGN_NORMAL.
        switch (gravity) {
            case Gravity.START:
            case Gravity.LEFT: {
                return Layout.Alignment.ALIGN_NORMAL;
            }
            case Gravity.END: {
                return Layout.Alignment.ALIGN_OPPOSITE;
            }
            case Gravity.CENTER: {
                return Layout.Alignment.ALIGN_CENTER;
            }
            default: {
                return Layout.Alignment.ALIGN_NORMAL;
            }
        }
    }
}
