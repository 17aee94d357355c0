/*
 * Turns home content elements into stored home element rows, each paired with its child object
 * rows. createEntities walks the elements in order, drops the collection elements that have
 * nothing in them, and passes each remaining one to createEntity with the next free position.
 * createEntity picks the row type and title, then runs a builder lambda on a fresh
 * ObjectsEntityBuilderScopeImpl that collects the child rows, each tagged with the parent's
 * position.
 */
package de.ralmetra.app.business.factory

import javax.inject.Inject
import de.ralmetra.app.android.models.home.HomeElementType
import de.ralmetra.app.android.web.content.models.HomeContentWeb
import de.ralmetra.app.persistence.model.HomeElementEntity
import de.ralmetra.app.persistence.model.HomeElementObjectEntity
import de.ralmetra.app.persistence.model.HomeElementWithObjects
import kotlin.math.max

class HomeElementEntityFactory @Inject constructor() {
    companion object {
        fun <T : HomeContentWeb.Element> createEntity(
            element: T,
            position: Int,
            builderAction: ObjectsEntityBuilderScope<T>.() -> Unit
        ): HomeElementWithObjects {
            // This when has no else, so it must cover every Element subtype, and a new subtype
            // needs a branch here and in createEntities; only Catalogs, CollectionCampaigns,
            // Campaigns, Banner and Coupons keep their title.
            val (title, type) = when (element) {
                is HomeContentWeb.Element.LastOrder -> null to HomeElementType.LAST_ORDER
                is HomeContentWeb.Element.Catalogs -> element.title to HomeElementType.PROMOTIONS
                is HomeContentWeb.Element.Products -> null to HomeElementType.PRODUCTS
                is HomeContentWeb.Element.CollectionCampaigns -> element.title to HomeElementType.COLLECTION_CAMPAIGNS
                is HomeContentWeb.Element.Campaigns -> element.title to HomeElementType.CAMPAIGNS
                is HomeContentWeb.Element.Highlight -> null to HomeElementType.HIGHLIGHT
                is HomeContentWeb.Element.Banner -> element.title to HomeElementType.BANNER
                is HomeContentWeb.Element.Coupons -> element.title to HomeElementType.COUPONS
            }
            val entity = HomeElementEntity(
                position,
                type,
                title
            )

            // The scope receives only the element's position, which it stamps on every child row
            // so the rows link back to their parent.
            val objectSpec = ObjectsEntityBuilderScopeImpl<T>(position).apply(builderAction)

            return HomeElementWithObjects(
                element = entity,
                objects = objectSpec.objects
            )
        }
    }

    /**
     * Positions count only kept entries: for [LastOrder, Coupons with no ids, Banner], LastOrder
     * gets 0, the Coupons entry is dropped and Banner gets 1.
     */
    fun createEntities(elements: List<HomeContentWeb.Element>): ArrayList<HomeElementWithObjects> {
        var startIdx = 0
        val homeElementEntities = ArrayList<HomeElementWithObjects>()

        val addEntity = { entity: HomeElementWithObjects? ->
            if (entity != null) {
                homeElementEntities.add(entity)
            }
        }

        elements.forEach {
            when (it) {
                is HomeContentWeb.Element.LastOrder -> createEntity(it, startIdx) { }
                is HomeContentWeb.Element.Catalogs -> {
                    // An empty list makes this branch return null, which addEntity discards, so no
                    // row is stored for that element.
                    if (it.catalogs.isEmpty()) {
                        null
                    } else {
                        createEntity(it, startIdx) {
                            addObjects(
                                it.catalogs,
                                HomeElementObjectEntity.Type.CATALOG
                            ) { it.id.toString() }
                        }
                    }
                }
                is HomeContentWeb.Element.Products -> createEntity(it, startIdx) { }
                is HomeContentWeb.Element.CollectionCampaigns -> if (it.couponIds.isEmpty()) {
                    null
                } else {
                    createEntity(it, startIdx) {
                        addObjects(it.couponIds, HomeElementObjectEntity.Type.COUPON) { it }
                    }
                }
                is HomeContentWeb.Element.Campaigns -> createEntity(it, startIdx) { }
                is HomeContentWeb.Element.Highlight -> createEntity(it, startIdx) { }
                is HomeContentWeb.Element.Banner -> createEntity(it, startIdx) {
                    addObject(it.crmPosition, HomeElementObjectEntity.Type.CRM_POSITION)
                }
                is HomeContentWeb.Element.Coupons -> if (it.couponIds.isEmpty()) {
                    null
                } else {
                    createEntity(it, startIdx) {
                        addObjects(it.couponIds, HomeElementObjectEntity.Type.COUPON) { it }
                    }
                }
            }.let(addEntity)

            // lastIndex + 1 equals the list size, so a dropped element leaves startIdx unchanged.
            startIdx = homeElementEntities.lastIndex + 1
        }

        return homeElementEntities
    }

    /**
     * Builder contract used inside createEntity's lambda, where each call appends child rows to
     * the element being built.
     */
    interface ObjectsEntityBuilderScope<T : HomeContentWeb.Element> {
        fun addObject(obj: Any, type: HomeElementObjectEntity.Type)
        fun <E> addObjects(objects: Collection<E>, type: HomeElementObjectEntity.Type, mapper: (E) -> String)
    }

    class ObjectsEntityBuilderScopeImpl<T : HomeContentWeb.Element>(
        val elementPosition: Int
    ) : ObjectsEntityBuilderScope<T> {
        /**
         * Child rows kept in insertion order; createEntity reads them after the builder lambda
         * finishes.
         */
        val objects = mutableListOf<HomeElementObjectEntity>()

        /**
         * On an empty list the row gets position 0, and obj is stored through toString().
         */
        override fun addObject(obj: Any, type: HomeElementObjectEntity.Type) {
            objects.add(
                HomeElementObjectEntity(
                    max(objects.lastIndex, 0),
                    type,
                    obj.toString(),
                    elementPosition
                )
            )
        }

        override fun <E> addObjects(objects: Collection<E>, type: HomeElementObjectEntity.Type, mapper: (E) -> String) {
            // Numbering starts at max(lastIndex, 0), so on an empty list the coupon ids ["a", "b",
            // "c"] become rows 0, 1 and 2, each holding its id as the value.
            var i = max(this.objects.lastIndex, 0)
            for (item in objects) {
                this.objects.add(
                    HomeElementObjectEntity(
                        i++,
                        type,
                        mapper(item),
                        elementPosition
                    )
                )
            }
        }
    }
}
