/*
 * Product infos built from search data that reuse SimpleProductInfos and add no members.
 */
package de.ralmetra.app.android.shopping

import de.ralmetra.app.android.dao.model.SearchData

class IncompleteProductInfos(searchData: SearchData) : SimpleProductInfos(searchData)
