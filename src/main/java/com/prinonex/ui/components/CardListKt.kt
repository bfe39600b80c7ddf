/*
 * Builds two pieces of the app's list screens: a rounded search field and a helper that adds a
 * grouped card section to a lazy list. SearchField is controlled, so the caller holds the query
 * and gets every edit through onQueryChange. cardSection adds an optional header, one keyed item
 * per element, an optional footer and a closing spacer, in that order. It clips each row so that
 * together the rows look like a single card.
 */
package com.prinonex.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.prinonex.ui.theme.Prinonex
import com.prinonex.ui.theme.PrinonexIcons

/**
 * Clearing the query sends an empty string through onQueryChange, and the trailing icon disappears
 * once the caller passes the empty query back in.
 */
@Composable
public fun SearchField(
  query: String,
  onQueryChange: (String) -> Unit,
  placeholder: String,
  modifier: Modifier = Modifier,
) {
  val colors = Prinonex.colors
  // The clear button only shows while there is something to clear.
  val pill: (@Composable () -> Unit)? = if (query.length > 0) {
    {
      IconAction(PrinonexIcons.INSTANCE.close, "Clear search", { onQueryChange("") })
    }
  } else {
    null
  }
  TextField(
    value = query,
    onValueChange = onQueryChange,
    modifier = modifier
      .fillMaxWidth()
      .heightIn(min = 48.dp)
      .semantics { contentDescription = placeholder },
    textStyle = MaterialTheme.typography.bodyLarge,
    placeholder = { Text(placeholder, color = colors.textFaint) },
    leadingIcon = { Icon(PrinonexIcons.INSTANCE.search, contentDescription = null, tint = colors.textMuted) },
    trailingIcon = pill,
    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
    singleLine = true,
    shape = CircleShape,
    colors = TextFieldDefaults.colors(
      focusedTextColor = colors.text,
      unfocusedTextColor = colors.text,
      focusedContainerColor = colors.inset,
      unfocusedContainerColor = colors.inset,
      cursorColor = colors.accent,
      focusedIndicatorColor = Color.Transparent,
      unfocusedIndicatorColor = Color.Transparent,
    ),
  )
}

/**
 * Each key starts with keyPrefix, so several sections can share one list. The id function must be
 * unique within items, because equal ids produce equal keys, which lazy lists reject.
 */
public fun <T> LazyListScope.cardSection(
  keyPrefix: String,
  items: List<T>,
  id: (T) -> Any,
  title: String? = null,
  footer: String? = null,
  row: @Composable (T) -> Unit,
) {
  if (title != null) {
    item(key = "$keyPrefix-header") {
      SectionHeading(title, Modifier.padding(horizontal = 16.dp).padding(top = 8.dp))
    }
  }
  itemsIndexed(items, key = { _, item -> "$keyPrefix-" + id(item) }) { index, item ->
    val first = index == 0
    // With a single item, index 0 is both first and last, so all four corners round by 16dp and no
    // divider is drawn.
    val last = index == items.lastIndex
    // Only the first and last rows round their outer corners, so the rows read as one card.
    val top = if (first) 16.dp else 0.dp
    val bottom = if (last) 16.dp else 0.dp
    Column(
      Modifier
        .padding(horizontal = 16.dp)
        .clip(RoundedCornerShape(topStart = top, topEnd = top, bottomEnd = bottom, bottomStart = bottom))
        .background(Prinonex.colors.card),
    ) {
      row(item)
      // The divider sits inside the clipped column, so it stays within the card's shape.
      if (!last) {
        RowDivider()
      }
    }
  }
  if (footer != null) {
    item(key = "$keyPrefix-footer") {
      SectionFooter(footer, Modifier.padding(horizontal = 16.dp))
    }
  }

  // The spacer is added even when items is empty, so an empty section still takes up 16dp.
  item(key = "$keyPrefix-space") {
    Spacer(Modifier.height(16.dp))
  }
}
