package extras

import androidx.lifecycle.viewmodel.CreationExtras

object EmptyCreationExtras {
    val instance: CreationExtras = CreationExtras.Empty
}
