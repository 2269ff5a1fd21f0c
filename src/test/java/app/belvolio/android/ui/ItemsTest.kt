/*
 * Renders items, placeholders and shared composable lambdas under Robolectric, and checks their
 * texts and sizes. Each test composes its content once through the compose rule. Tagged wraps a
 * part in a tagged Box, so that its bounds can be found and measured, and setContent puts
 * everything in a scrolling column. Sizes are checked as a lower bound where padding or text adds
 * to the thumbnail. They are checked as exact where a card is exactly as wide as its thumbnail, or
 * where a row count multiplies one known height.
 */
package app.belvolio.android.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.assertHeightIsAtLeast
import androidx.compose.ui.test.assertHeightIsEqualTo
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertWidthIsAtLeast
import androidx.compose.ui.test.assertWidthIsEqualTo
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.height
import app.belvolio.android.models.Album
import app.belvolio.android.ui.items.AlbumItem
import app.belvolio.android.ui.items.AlbumItemPlaceholder
import app.belvolio.android.ui.items.SongItemPlaceholder
import app.belvolio.android.ui.screens.home.ComposableSingletonsHomeQuickPicks
import app.belvolio.android.ui.screens.search.ComposableSingletonsSearchScreen
import app.belvolio.android.ui.screens.searchresult.ComposableSingletonsSearchResultScreen
import app.belvolio.core.ui.Dimensions
import app.belvolio.providers.innertube.Innertube
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ItemsTest {
    @get:Rule
    val compose = createComposeRule()

    /**
     * The Box takes its content's size, so the tagged node's bounds are the content's.
     */
    @Composable
    private fun Tagged(tag: String, content: @Composable () -> Unit) = Box(Modifier.testTag(tag)) { content() }

    // Scrolling, so that every item gets its full height, whatever the screen's.
    private fun setContent(content: @Composable ColumnScope.() -> Unit) =
        compose.setContent { Column(Modifier.verticalScroll(rememberScrollState()), content = content) }

    @Test
    fun albumItemsShowTitleAuthorsAndYear() {
        // The same author twice, to see how a list of authors is shown.
        val author = Innertube.Info("Kito Marr", Innertube.BrowseEndpoint("UCKitoMarr"))
        setContent {
            AlbumItem(Album("Harbour Songs", null, "2021", "The Harbour Lights"), 108.dp)
            AlbumItem(Innertube.AlbumItem(Innertube.Info("Lanterns", null), listOf(author, author), "2019", null), 108.dp)
            // The assertions below expect "Hidden Author" not to appear for this alternative call,
            // while its title and year do.
            AlbumItem(null, "Low Tide EP", "Hidden Author", "1999", 108.dp, alternative = true)
        }
        // The two authors are expected as "Kito MarrKito Marr", that is, joined with no separator.
        for (text in listOf("Harbour Songs", "The Harbour Lights", "2021", "Lanterns", "Kito MarrKito Marr", "2019", "Low Tide EP", "1999")) {
            compose.onNodeWithText(text).assertExists()
        }
        compose.onNodeWithText("Hidden Author").assertDoesNotExist()
    }

    @Test
    fun placeholdersTakeTheirThumbnailSize() {
        val search = ComposableSingletonsSearchResultScreen
        setContent {
            Tagged("album") { AlbumItemPlaceholder(thumbnailSize = 100.dp) }
            Tagged("search song", search.songPlaceholder)
            Tagged("search album", search.albumPlaceholder)
            Tagged("search artist", search.artistPlaceholder)
            Tagged("search video", search.videoPlaceholder)
            Tagged("search playlist", search.playlistPlaceholder)
        }
        // The album placeholder must be exactly as wide as its thumbnail and at least as tall, as
        // its text adds height.
        compose.onNodeWithTag("album").assertWidthIsEqualTo(100.dp).assertHeightIsAtLeast(100.dp)
        compose.onNodeWithTag("search song").assertHeightIsAtLeast(Dimensions.thumbnails.song)
        compose.onNodeWithTag("search album").assertWidthIsEqualTo(Dimensions.thumbnails.album).assertHeightIsAtLeast(Dimensions.thumbnails.album)
        // The artist row uses the literal 64 dp and adds 8 dp of vertical padding, so only a lower
        // bound holds.
        compose.onNodeWithTag("search artist").assertHeightIsAtLeast(64.dp)
        // The video row adds horizontal padding and text bars to its 128 by 72 dp thumbnail, so
        // only lower bounds are checked.
        compose.onNodeWithTag("search video").assertWidthIsAtLeast(128.dp).assertHeightIsAtLeast(72.dp)
        // The playlist card column is exactly 108 dp wide, the album size it shares.
        compose.onNodeWithTag("search playlist").assertWidthIsEqualTo(Dimensions.thumbnails.playlist)
            .assertHeightIsAtLeast(Dimensions.thumbnails.playlist)
    }

    @Test
    fun searchPlaceholderShowsItsString() {
        // The lambda needs an AnimatedVisibilityScope receiver, which AnimatedVisibility supplies;
        // with visible true it shows at once.
        compose.setContent { AnimatedVisibility(visible = true, content = ComposableSingletonsSearchScreen.searchPlaceholder) }
        compose.onNodeWithText("Search songs, albums, artists").assertIsDisplayed()
    }

    @Test
    fun quickPicksShowFourAndSixPlaceholdersAndStars() {
        val quickPicks = ComposableSingletonsHomeQuickPicks
        setContent {
            Tagged("one") { SongItemPlaceholder(thumbnailSize = Dimensions.thumbnails.song) }
            // The ColumnScope of the inner Column is passed as the lambda's receiver.
            Tagged("four") { Column { quickPicks.shimmerFourItems(this) } }
            Tagged("six") { Column { quickPicks.shimmerSixItems(this) } }
            Tagged("cyan", quickPicks.starIconCyan)
            Tagged("purple", quickPicks.starIconPurple)
        }
        // The height of one song placeholder row, 62 dp with the 54 dp thumbnail, so four and six
        // stacked rows must measure exactly 4 and 6 times it.
        val one = compose.onNodeWithTag("one").getUnclippedBoundsInRoot().height
        compose.onNodeWithTag("four").assertHeightIsEqualTo(one * 4)
        compose.onNodeWithTag("six").assertHeightIsEqualTo(one * 6)
        // Both star icons are expected at 16 by 16 dp.
        compose.onNodeWithTag("cyan").assertWidthIsEqualTo(16.dp).assertHeightIsEqualTo(16.dp)
        compose.onNodeWithTag("purple").assertWidthIsEqualTo(16.dp).assertHeightIsEqualTo(16.dp)
    }
}
