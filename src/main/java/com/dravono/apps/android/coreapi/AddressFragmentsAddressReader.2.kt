package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.Address
import net.pelvevik.androidcolocator.c4.o

/**
 * A stateless singleton that is shareable wherever an (o) -> Address function is expected.
 */
internal object AddressFragmentsAddressReader : (o) -> Address {
  public override fun invoke(reader: o): Address = Address.invoke(reader)
}
