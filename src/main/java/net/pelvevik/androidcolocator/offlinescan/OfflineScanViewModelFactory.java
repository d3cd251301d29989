/*
 * Builds a new OfflineScanViewModel on every get call, pulling the repository from the injected
 * provider at that moment rather than when the factory is constructed.
 */
package net.pelvevik.androidcolocator.offlinescan;

import net.pelvevik.androidcolocator.auth.ScanRepository;
import javax.inject.Provider;
public final class OfflineScanViewModelFactory implements Provider<OfflineScanViewModel> {
	private final Provider<ScanRepository> utilityRepositoryProvider;

	public OfflineScanViewModelFactory(Provider<ScanRepository> utilityRepositoryProvider) {
		this.utilityRepositoryProvider = utilityRepositoryProvider;
	}

	public static OfflineScanViewModelFactory create(Provider<ScanRepository> utilityRepositoryProvider) {
		return new OfflineScanViewModelFactory(utilityRepositoryProvider);
	}

	/**
	 * Static path for callers that already hold a repository and do not need the provider.
	 */
	public static OfflineScanViewModel newInstance(ScanRepository scanRepository) {
		return new OfflineScanViewModel(scanRepository);
	}

	@Override
	public OfflineScanViewModel get() {
		return newInstance(this.utilityRepositoryProvider.get());
	}
}
