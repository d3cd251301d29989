/*
 * Maps each Core_DocumentTypeEnum value to one of four icon drawables through the shared FACTORY,
 * and the resource id is read back with getIcon.
 */
package com.dravono.apps.core.ui.adapter.vh.document;

import com.dravono.apps.android.confex.R;
import com.dravono.apps.android.coreapi.type.Core_DocumentTypeEnum;

import kotlin.NoWhenBranchMatchedException;

public enum DocumentIcon {
    DOCUMENT(R.drawable.common_h_n),
    VIDEO(R.drawable.common_h_o),
    IMAGE(R.drawable.common_h_m),
    LINK(R.drawable.common_h_l);

    /**
     * Single shared instance, since Factory's constructor is private.
     */
    public static final Factory FACTORY = new Factory();

    private final int icon;

    DocumentIcon(int icon) {
        this.icon = icon;
    }

    public final int getIcon() {
        return icon;
    }

    public static final class Factory {
        private Factory() {}

        public final DocumentIcon fromDocumentType(Core_DocumentTypeEnum type) {
            DocumentIcon documentIcon;
            // Switching on a null type throws NullPointerException before any branch is reached.
            switch (type) {
                case DOCUMENT:
                    documentIcon = DocumentIcon.DOCUMENT;
                    break;
                // Files and unknown types are shown with the link icon
                case FILE:
                case LINK:
                case UNKNOWN__:
                    documentIcon = DocumentIcon.LINK;
                    break;
                case IMAGE:
                    documentIcon = DocumentIcon.IMAGE;
                    break;
                case VIDEO:
                    documentIcon = DocumentIcon.VIDEO;
                    break;
                // Reached only by an enum constant that none of the cases above handles, which
                // fails loudly instead of returning null.
                default:
                    throw new NoWhenBranchMatchedException();
            }
            return documentIcon;
        }
    }
}
