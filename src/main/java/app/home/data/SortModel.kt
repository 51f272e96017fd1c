/*
 * Implements the sort contract's model with only its inherited defaults.
 */
package app.home.data

import com.garrolin.apphome.ui.contract.SortContract

class SortModel : SortContract.IModel
