/*
 * Wraps a kind value and passes itself inside an ActionRequest to the host, which must be an
 * AdConfig3 at run time for the cast to succeed.
 */
package BriveVo;

/**
 * kind 為 0 時以代碼 10 建立請求，其他值則以代碼 20 建立請求，交由 host 執行。
 */
public final class DeferredRequest implements SignalSource {
		public final int kind;
		public final AdConfigBase host;
		public final AdRequestConfig2 listener;
		public DeferredRequest(AdConfigBase host, AdRequestConfig2 listener, int config)
		{
			this.kind = config;
			this.host = host;
			this.listener = listener;
		}

	@Override
	public final AdResult generateSignals() {
			int config = this.kind;
			AdConfigBase host = this.host;
			switch (config)
			{
				case 0:
					ActionRequest request = new ActionRequest(10, this);
					return ((AdConfig3) host).execute(request);
				default:
					ActionRequest defaultRequest = new ActionRequest(20, this);
					return ((AdConfig3) host).execute(defaultRequest);
			}
		}
	@Override
	public final int getSourceId()
	{
			// Kind 0 reports source id 5; any other kind, negative values included, reports 21.
			switch (this.kind)
			{
				case 0:
					return 5;
				default:
					return 21;
			}
		}
}
