/*
 * Defines the Binder IPC contract with two calls, getClientId and getMessages, and both of its
 * sides. Stub is the side a service extends to receive calls, and Proxy turns a remote caller's
 * calls into Parcels. asInterface chooses between the local object and a Proxy. Both sides must
 * agree on DESCRIPTOR and the transaction codes, and must write and read arguments in the same
 * order.
 */
package com.pelvania.c2u.communication;

public interface AidlInterface extends android.os.IInterface {
	public java.util.List getMessages(java.lang.String clientId)
			throws android.os.RemoteException;

	public java.lang.String getClientId(java.lang.String packageName)
			throws android.os.RemoteException;

	/**
	 * Local-side IPC implementation stub class.
	 */
	public static abstract class Stub extends android.os.Binder implements
			com.pelvania.c2u.communication.AidlInterface {
		/**
		 * Interface token that Proxy writes and enforceInterface checks in onTransact. If it
		 * changes on one side only, every call is rejected.
		 */
		private static final java.lang.String DESCRIPTOR = "com.pelvania.c2u.communication.AidlService";

		/** Construct the stub at attach it to the interface. */
		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Cast an IBinder object into an com.pelvania.c2u.communication.AidlInterface
		 * interface, generating a proxy if needed.
		 */
		public static com.pelvania.c2u.communication.AidlInterface asInterface(
				android.os.IBinder obj) {
			if ((obj == null)) {
				return null;
			}
			// queryLocalInterface returns the stub itself when the binder lives in this process,
			// so same-process callers skip Parcel marshalling altogether.
			android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (((iin != null) && (iin instanceof com.pelvania.c2u.communication.AidlInterface))) {
				return ((com.pelvania.c2u.communication.AidlInterface) iin);
			}
			return new com.pelvania.c2u.communication.AidlInterface.Stub.Proxy(obj);
		}

		@Override
		public android.os.IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, android.os.Parcel data,
				android.os.Parcel reply, int flags)
				throws android.os.RemoteException {
			switch (code) {
			// Framework descriptor query; no interface token precedes it, so none is enforced.
			case INTERFACE_TRANSACTION: {
				reply.writeString(DESCRIPTOR);
				return true;
			}
			// Each case reads arguments in the order Proxy wrote them, then writes a no-exception
			// header ahead of the result. Proxy consumes that header with readException.
			case TRANSACTION_getClientId: {
				data.enforceInterface(DESCRIPTOR);
				java.lang.String clientId = data.readString();
				java.lang.String result = this.getClientId(clientId);
				reply.writeNoException();
				reply.writeString(result);
				return true;
			}
			case TRANSACTION_getMessages: {
				data.enforceInterface(DESCRIPTOR);
				java.lang.String pkgName = data.readString();
				java.util.List result = this.getMessages(pkgName);
				reply.writeNoException();
				// A null result, which the queue gives when nothing matches, is written as a null
				// list, and Proxy's readArrayList returns null.
				reply.writeList(result);
				return true;
			}
			}
			// Unknown codes fall through to Binder's default handling.
			return super.onTransact(code, data, reply, flags);
		}

		private static class Proxy implements
				com.pelvania.c2u.communication.AidlInterface {
			private android.os.IBinder remote;

			Proxy(android.os.IBinder remote) {
				this.remote = remote;
			}

			@Override
			public android.os.IBinder asBinder() {
				return remote;
			}

			public java.lang.String descriptor() {
				return DESCRIPTOR;
			}

			@Override
			public java.lang.String getClientId(java.lang.String clientId)
					throws android.os.RemoteException {
				// Parcels come from a pool and are recycled in finally, even when transact or
				// readException throws.
				android.os.Parcel data = android.os.Parcel.obtain();
				android.os.Parcel reply = android.os.Parcel.obtain();
				java.lang.String result = null;
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeString(clientId);
					remote.transact(Stub.TRANSACTION_getClientId, data, reply,
							0);
					// Rethrows any exception the service reported in place of the no-exception
					// header, before the result is read.
					reply.readException();
					result = reply.readString();
				} finally {
					reply.recycle();
					data.recycle();
				}
				return result;
			}

			@Override
			public java.util.List getMessages(java.lang.String clientId)
					throws android.os.RemoteException {
				android.os.Parcel data = android.os.Parcel.obtain();
				android.os.Parcel reply = android.os.Parcel.obtain();
				java.util.List result;
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeString(clientId);
					remote.transact(Stub.TRANSACTION_getMessages, data, reply,
							0);
					reply.readException();
					// Reads back the list written by writeList in onTransact; its elements are the
					// byte[] payloads.
					result = reply
							.readArrayList(getClass().getClassLoader());
				} finally {
					reply.recycle();
					data.recycle();
				}
				return result;
			}
		}

		/**
		 * Codes start at FIRST_CALL_TRANSACTION, the first value open to user calls. Stub and
		 * Proxy share these constants, so their order must not change.
		 */
		static final int TRANSACTION_getClientId = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
		static final int TRANSACTION_getMessages = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
	}
}
