/*
 * Holds Android string-resource ids in exactly two shapes: one id on its own, or a set of
 * singular, plural and "you" ids. The private constructor means only the two nested final classes
 * can extend StringResource, so any value is one of those two. Both subclasses are immutable value
 * types whose equals and hashCode use only the stored ints, so two instances with the same ids can
 * stand in for each other as map keys or in comparisons.
 */
package net.pelvevik.androidcolocator.chatmapper;

public abstract class StringResource
{
    /**
     * Private, so nothing outside this class body can subclass it; the nested classes can still
     * call it through super().
     */
    private StringResource()
    {
    }

    public static final class SingleResource extends StringResource
    {
        private final int singleStringRes;

        public SingleResource(int singleStringRes)
        {
            super();
            this.singleStringRes = singleStringRes;
        }

        public final int getSingleStringRes()
        {
            return singleStringRes;
        }

        @Override
        public boolean equals(Object other)
        {
            // The same instance is equal at once; otherwise only another SingleResource with the
            // same id is equal, and null fails the instanceof test.
            if (this != other)
            {
                if (other instanceof SingleResource)
                {
                    SingleResource resource = (SingleResource) other;
                    return singleStringRes == resource.singleStringRes;
                }

                return false;
            }

            return true;
        }

        @Override
        public int hashCode()
        {
            // The id itself serves as the hash, which stays consistent with equals comparing only
            // this field.
            return singleStringRes;
        }

        @Override
        public String toString()
        {
            return "SingleResource(singleStringRes=" + singleStringRes + ")";
        }
    }

    public static final class MultipleResources extends StringResource
    {
        private final int singularStringRes;

        /**
         * Reads pluralStringRes, even though the getter's name does not follow the field name the
         * way the other two getters do.
         */
        public final int getPlural() {
            return this.pluralStringRes;
        }

        public final int getSingularStringRes() {
            return this.singularStringRes;
        }

        public final int getYouStringRes() {
            return this.youStringRes;
        }

        private final int pluralStringRes;
        private final int youStringRes;

        public MultipleResources(int singularStringRes, int pluralStringRes, int youStringRes) {
            super();
            this.singularStringRes = singularStringRes;
            this.pluralStringRes = pluralStringRes;
            this.youStringRes = youStringRes;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof MultipleResources) {
                    MultipleResources resources = (MultipleResources)other;
                    // All three ids must match position by position, so swapping the singular and
                    // plural ids gives an unequal value.
                    if (this.singularStringRes == resources.singularStringRes && this.pluralStringRes == resources.pluralStringRes && this.youStringRes == resources.youStringRes) {
                        return true;
                    }

                    return false;
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            // Combines the three ids with a 31 multiplier in declaration order; for example, ids
            // 1, 2 and 3 give (1*31+2)*31+3 = 1026.
            return (this.singularStringRes * 31 + this.pluralStringRes) * 31 + this.youStringRes;
        }

        @Override
        public String toString() {
            return "MultipleResources(singularStringRes=" + this.singularStringRes + ", pluralStringRes=" + this.pluralStringRes + ", youStringRes=" + this.youStringRes + ")";
        }
    }
}
