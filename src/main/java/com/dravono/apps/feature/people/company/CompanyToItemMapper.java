/*
 * Maps one API company to an item for the company list. The view model's private converter turns
 * it into a UI Company, which is then wrapped. When the wrapped company reports isEmpty, the
 * mapper returns null instead of an item.
 */
package com.dravono.apps.feature.people.company;

import com.dravono.apps.android.coreapi.fragment.Company;

import net.pelvevik.androidcolocator.company.CompanyListItem;
import net.pelvevik.androidcolocator.company.CompanyWrapper;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class CompanyToItemMapper extends Lambda<CompanyListItem> implements Function1<Company, CompanyListItem> {
	final JoinCompanyViewModel viewModel;

	CompanyToItemMapper(JoinCompanyViewModel viewModel) {
		super(1);
		this.viewModel = viewModel;
	}

	@Override
	public final CompanyListItem invoke(Company company) {
		Intrinsics.checkNotNullParameter((Object)company, "company");
		// access$company reaches the view model's private converter, which builds the tag list and
		// the admin flag.
		CompanyWrapper wrapper = new CompanyWrapper(JoinCompanyViewModel.access$company(this.viewModel, company));
		boolean notEmpty = !wrapper.getWrapped().isEmpty();
		if (!notEmpty) {
			wrapper = null;
		}

		// The wrapper is always a CompanyListItem, so this check only turns the nulled wrapper into
		// null.
		return wrapper instanceof CompanyListItem ? wrapper : null;
	}
}
