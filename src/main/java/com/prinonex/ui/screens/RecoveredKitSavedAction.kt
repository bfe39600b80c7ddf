package com.prinonex.ui.screens

import com.prinonex.model.AppModel

/**
 * Reports to the model that the recovered kit has been saved.
 */
fun recoveredKitSavedAction(model: AppModel): () -> Unit = model::recoveredKitSaved
