package extras

import androidx.lifecycle.viewmodel.CreationExtras

object EmptyCreationExtras {
    val instance: CreationExtras = CreationExtras.Empty
}

object EmptyExtras {
    @JvmField val instance: CreationExtras = CreationExtras.Empty
}
