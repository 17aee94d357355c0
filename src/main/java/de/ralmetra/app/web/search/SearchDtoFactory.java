/*
 * Turns an integer id, fixed at construction, into one serializer taken from the search and
 * searchv2 DTO classes. invoke switches on the id, calls the matching static getter and hands its
 * result back as an untyped Object, which the caller casts. Ids 0 to 28 have their own case. Any
 * other id falls to the default branch and still returns a serializer instead of failing.
 */
package de.ralmetra.app.web.search;

import de.ralmetra.app.web.searchv2.FacetsDto;

import kotlin.jvm.functions.Function0;

// Supplies lazily created serializers, selected by id.
public final class SearchDtoFactory implements Function0 {
        /**
         * Set once by the constructor and the only state, so two instances with the same id behave
         * alike.
         */
        public final int id;

        @Override // kotlin.jvm.functions.Function0
        public final Object invoke() {
            // Every call repeats the lookup and the getter call, because this class stores nothing
            // between calls.
            switch (this.id) {
                case 0:
                    return ImageDto.ImageType.serializer();
                case 1:
                    return LegalNoteDto.typeSerializer();
                case 2:
                    return LegalNoteDto.Type.enumSerializer();
                case 3:
                    return PaginationDto.childSerializer();
                case 4:
                    return ProductInfoDto.getImagesSerializer();
                case 5:
                    return ProductInfoDto.getLegalNotesSerializer();
                case 6:
                    return ProductInfoDto.getStoererSerializer();
                case 7:
                    return ProductInfoDto.getVariantsSerializer();
                case 8:
                    return ProductInfoDto.getVertriebskanalSerializer();
                case 9:
                    return ProductInfoDto.Vertriebskanal.createSerializer();
                case 10:
                    return ProductSearchResultDto.facetsSerializer();
                case 11:
                    return ProductSearchResultDto.sortsSerializer();
                case 12:
                    return ProductSearchResultDto.spellingSuggestionsSerializer();
                case 13:
                    return ProductSearchResultDto.productsSerializer();
                case 14:
                    return ProductSearchResultDto.categoryListSerializer();
                case 15:
                    return ProductSearchResultDto.subCategoriesSerializer();
                case 16:
                    return SearchSuggestionListDto.createChildSerializer();
                case 17:
                    return SortCodeDto.createSerializer();
                case 18:
                    return SortDto.createChildSerializer();
                case 19:
                    return StoererDto.typSerializer();
                case 20:
                    return StoererDto.Typ.serializer();
                case 21:
                    return TypeVariantsDto.typeSerializer();
                case 22:
                    return TypeVariantsDto.elementsSerializer();
                case 23:
                    return TypeVariantsDto.Type.serializer();
                // Fully qualified because the search package also has a FacetDto; this branch
                // takes the searchv2 one.
                case 24:
                    return de.ralmetra.app.web.searchv2.FacetDto.childSerializer();
                case 25:
                    return FacetsDto.typeSerializer();
                case 26:
                    return FacetsDto.facetsSerializer();
                case 27:
                    return FacetsDto.FacetType.enumSerializer();
                case 28:
                    return de.ralmetra.app.web.searchv2.SearchResultDto.productsListSerializer();
                // Covers id 29 and every id outside 0 to 28, for example -1 or 40.
                default:
                    return de.ralmetra.app.web.searchv2.SearchResultDto.sortListSerializer();
            }
        }

        /**
         * There is no range check on i; for example, id 13 selects
         * ProductSearchResultDto.productsSerializer().
         */
        public SearchDtoFactory(int i) {
            this.id = i;
        }
    }
