/*
 * Compose top app bars for the design system. ShopTopAppBar and TitledTopAppBar each fill in the
 * actions slot and hand off to NavigationTopAppBar, which applies the shared Material 3 TopAppBar
 * styling, elevation, height and test tags. ShopTopAppBar's actions end with CartIconWithBadge.
 * That composable draws a vector icon built once and kept in the file-level cartFilledIcon, with a
 * count badge laid over it. The testTag given to a bar is also the prefix for its title and cart
 * tags, so tests find those children by tag plus suffix.
 */
@file:JvmName("AppBarKt")

package de.ralmetra.designsystem.core.molecule

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import de.ralmetra.android.ui.designsystem.RsmIconButton
import de.ralmetra.designsystem.R
import de.ralmetra.designsystem.util.testTag

// Built lazily on first use and cached afterwards
var cartFilledIcon: ImageVector? = null

/**
 * Shop screen bar whose actions are search, shopping list and cart, in that order. A click reaches
 * onNavigationIconClick only through navigationIcon, so a custom navigationIcon must call it
 * itself. With the default testTag the cart button is tagged top_app_bar__action_cart.
 */
@Composable
fun ShopTopAppBar(
    title: String,
    onNavigationIconClick: () -> Unit,
    onNavigateToSearch: () -> Unit,
    onNavigateToShoppingList: () -> Unit,
    onNavigateToCart: () -> Unit,
    cartCount: Int?,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable () -> Unit = {
        RsmIconButton(
            Icons.AutoMirrored.Filled.ArrowBack,
            stringResource(R.string.back),
            onNavigationIconClick,
            Modifier
        )
    },
    testTag: String = "top_app_bar"
) {
    NavigationTopAppBar(
        title = title,
        onNavigationIconClick = onNavigationIconClick,
        modifier = modifier,
        navigationIcon = navigationIcon,
        testTag = testTag,
        actions = {
            RsmIconButton(
                Icons.Filled.Search,
                stringResource(R.string.search),
                onNavigateToSearch,
                Modifier
            )
            RsmIconButton(
                Icons.AutoMirrored.Filled.List,
                stringResource(R.string.cart_shopping_list),
                onNavigateToShoppingList,
                Modifier
            )
            CartIconWithBadge(
                cartCount = cartCount,
                testTag = testTag,
                onNavigateToCart = onNavigateToCart
            )
        }
    )
}

/**
 * Bar whose actions come from the caller. The actions lambda receives the bar's testTag and
 * navigationIconDescription so that actions can build matching tags and descriptions.
 * navigationIconDescription defaults to the localized back string, resolved during composition. It
 * goes only to actions: the default navigationIcon looks up its own string.
 */
@Composable
fun TitledTopAppBar(
    title: String,
    onNavigationIconClick: () -> Unit,
    modifier: Modifier = Modifier,
    actions: @Composable (String, String) -> Unit,
    navigationIcon: @Composable () -> Unit = {
        RsmIconButton(
            Icons.AutoMirrored.Filled.ArrowBack,
            stringResource(R.string.back),
            onNavigationIconClick,
            Modifier
        )
    },
    testTag: String = "top_app_bar",
    navigationIconDescription: String = stringResource(R.string.back)
) {
    // Adapts the two-string actions lambda to the RowScope slot, so the caller's lambda gets no
    // RowScope receiver.
    NavigationTopAppBar(
        title = title,
        onNavigationIconClick = onNavigationIconClick,
        modifier = modifier,
        navigationIcon = navigationIcon,
        testTag = testTag,
        actions = {
            actions(testTag, navigationIconDescription)
        }
    )
}

/**
 * Shared bar styling. The caller's modifier comes first, then zIndex 1000 so the bar and its
 * shadow draw above the siblings it overlaps, then a 4dp shadow and the test tag. The title is
 * tagged testTag__title, for example top_app_bar__title, and expandedHeight fixes the bar at 56dp.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NavigationTopAppBar(
    title: String,
    onNavigationIconClick: () -> Unit,
    modifier: Modifier,
    navigationIcon: @Composable () -> Unit,
    testTag: String,
    actions: @Composable RowScope.() -> Unit
) {
    TopAppBar(
        title = {
            Text(
                text = title,
                modifier = Modifier.testTag("${testTag}__title")
            )
        },
        modifier = modifier
            .zIndex(1000f)
            .shadow(4.dp)
            .testTag(testTag),
        navigationIcon = navigationIcon,
        actions = actions,
        expandedHeight = 56.dp
    )
}

/**
 * Cart button with a circular badge laid over its top-end corner inside a Box. The icon is built
 * from path data the first time any instance composes, and every later call takes it from
 * cartFilledIcon.
 */
@Composable
fun CartIconWithBadge(
    cartCount: Int?,
    testTag: String,
    onNavigateToCart: () -> Unit
) {
    Box {
        // When the cache is already set the builder never runs; otherwise the built vector is
        // stored through also before it is used.
        val cartIcon = cartFilledIcon ?: ImageVector.Builder(
            name = "Icons24PxHeaderTabbarWarenkorbVoll",
            defaultWidth = 27.dp,
            defaultHeight = 24.dp,
            viewportWidth = 27f,
            viewportHeight = 24f
        ).apply {
            // Even-odd fill lets inner subpaths cut holes in the outer shape instead of filling
            // over it.
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd
            ) {
                moveToRelative(15.875f, 20.625f)
                lineToRelative(-0.123f, 0.007f)
                arcToRelative(1.125f, 1.125f, 0f, true, false, 0.246f, 0.0f)
                lineToRelative(-0.123f, -0.007f)
                close()
                moveTo(8.375f, 20.625f)
                lineTo(8.252f, 20.632f)
                arcToRelative(1.125f, 1.125f, 0f, true, false, 0.246f, 0.0f)
                lineToRelative(-0.123f, -0.007f)
                close()
                moveTo(2.484f, 0.378f)
                lineToRelative(0.163f, 0.006f)
                arcTo(2.25f, 2.25f, 0f, false, true, 4.702f, 2.25f)
                lineToRelative(0.446f, 2.62f)
                lineToRelative(16.602f, 0.001f)
                lineToRelative(0.153f, 0.008f)
                arcToRelative(1.5f, 1.5f, 0f, false, true, 1.303f, 1.856f)
                lineToRelative(-1.45f, 5.8f)
                lineToRelative(-0.053f, 0.19f)
                arcToRelative(3.75f, 3.75f, 0f, false, true, -3.585f, 2.65f)
                lineTo(6.935f, 15.375f)
                lineToRelative(0.404f, 2.375f)
                lineToRelative(0.026f, 0.105f)
                arcToRelative(0.75f, 0.75f, 0f, false, false, 0.714f, 0.52f)
                lineTo(18.0f, 18.375f)
                lineToRelative(0.102f, 0.007f)
                arcTo(0.75f, 0.75f, 0f, false, true, 18.0f, 19.875f)
                lineTo(8.079f, 19.875f)
                lineToRelative(-0.163f, -0.006f)
                arcToRelative(2.25f, 2.25f, 0f, false, true, -2.055f, -1.867f)
                lineToRelative(-2.637f, -15.5f)
                lineToRelative(-0.026f, -0.105f)
                arcToRelative(0.75f, 0.75f, 0f, false, false, -0.714f, -0.519f)
                lineTo(1.5f, 1.878f)
                lineToRelative(-0.102f, -0.007f)
                arcTo(0.75f, 0.75f, 0f, false, true, 1.5f, 0.378f)
                horizontalLineToRelative(0.984f)
                close()
                moveTo(5.403f, 6.37f)
                lineToRelative(1.277f, 7.505f)
                horizontalLineToRelative(11.438f)
                lineToRelative(0.17f, -0.006f)
                arcTo(2.25f, 2.25f, 0f, false, false, 20.3f, 12.17f)
                lineToRelative(1.45f, -5.8f)
                lineTo(5.403f, 6.37f)
                close()
            }
        }.build().also { cartFilledIcon = it }

        // Counts of zero or below are treated like a missing count for the description. Both 0 and
        // null give the plain cart string, while 3 gives the plural resource for quantity 3 with 3
        // as its format argument.
        val validCartCount = cartCount?.takeIf { it > 0 }
        val cartDescription = validCartCount?.let {
            pluralStringResource(R.plurals.cd_cart_with_count, it, it)
        } ?: stringResource(R.string.cd_cart)
        // The 27dp icon size matches the vector's default width.
        RsmIconButton(
            cartIcon,
            cartDescription,
            onNavigateToCart,
            Modifier.testTag("${testTag}__action_cart"),
            iconSize = 27.dp
        )
        // The badge is hidden only for a known empty cart
        if (cartCount == null || cartCount > 0) {
            // Padding comes before clip and background, so it moves the circle away from the
            // corner instead of enlarging it. sizeIn sets only a 12dp minimum, so the circle can
            // widen to fit longer text.
            Box(
                modifier = Modifier
                    .padding(top = 12.dp, end = 11.dp)
                    .align(Alignment.TopEnd)
                    .sizeIn(minWidth = 12.dp, minHeight = 12.dp)
                    .clip(CircleShape)
                    .background(MaterialTheme.colorScheme.primary),
                contentAlignment = Alignment.Center
            ) {
                // A null count draws the badge as an empty dot. Counts below 100 print as digits,
                // so 42 shows 42, while 100 or more shows the num_formatted_higher_99 string.
                cartCount?.let {
                    Text(
                        text = if (it < 100) it.toString() else stringResource(R.string.num_formatted_higher_99),
                        modifier = Modifier.padding(horizontal = 1.dp),
                        maxLines = 1,
                        style = MaterialTheme.typography.labelSmall
                            .copy(
                                color = MaterialTheme.colorScheme.onPrimary,
                                fontSize = 8.sp,
                                lineHeight = 8.sp
                            )
                    )
                }
            }
        }
    }
}
