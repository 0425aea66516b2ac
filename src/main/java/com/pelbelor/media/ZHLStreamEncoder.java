/*
 * Converts between a plain file and an encrypted container laid out as an 8-byte flag, then the
 * 455-byte TfEncfileHead DES/CBC-encrypted to 456 bytes, then the segments. When encrypting,
 * OpenFile fills the header from the source and GetOutputStream writes the flag, the signed header
 * and the segments to OutStream. When decoding, OpenFile checks the flag and header;
 * GetOutputStream then decodes the whole file, or Seek and Read decode a range at Position. Each
 * segment is coded on its own, so Read can start at any segment.
 */
package com.pelbelor.media;

import com.pelbelor.common.BitConverter;
import com.nornevan.hdkt.utils.MD5;
import com.pelbelor.common.Path;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class ZHLStreamEncoder{
	//文件开始处8字节以16进制数来表示加密标识
	private static String FileFlag = "";
	//头部标识
	private static String HeadFlag = "";
	//块的长度（明文长度)
	public static int SegmentLength = 10239;
	//加密文件头部的长度
	public static int TfEncfileHeadSize = 455;
	/**
	 * Plaintext length: the source size when encrypting, the header's OriginFileSize when
	 * decoding, and 0 while no valid input is open.
	 */
	protected long _length;
	private String _key = "";
	private Cipher encryptcipher  ;
	private Cipher decryptcipher;
	public long length()
	{
		return _length;
	}
   	/**
   	 * Eight-character key for the XOR chain, derived by getzhlcipher from the header's MD5Sign.
   	 * While it is unset, zhlencrypt and zhldecrypt return empty arrays.
   	 */
   	private String _zhlkey;
	protected String _sourceFileName;
	protected RandomAccessFile _sourceStream;
	protected byte[] ByteBuf ;
	/**
	 * The caller must set this before GetOutputStream.
	 */
	public FileOutputStream OutStream;
	/**
	 * Sets the direction for OpenFile, GetStreamSize and GetOutputStream; Read always decodes.
	 */
	protected Boolean _isEncrypt;
	protected TfEncfileHead _filehead ;
	/**
	 * True until OpenFile opens a source, and again after CloseFile. GetOutputStream and Read do
	 * nothing while it is set.
	 */
	private Boolean _isclosed ;
	//是否加密 是否全部加密 密钥
	public ZHLStreamEncoder(boolean isEncrypt,boolean fullEncode, String key)
	{
		// The spare byte lets the buffer hold a full DES segment: 10239 plaintext bytes pad to
		// 10240 under PKCS5.
		ByteBuf = new byte[SegmentLength+1];
		if (key != null)
		{
			_key = key;
		}
		try{
			// The same key bytes serve as the DES key and the CBC IV, and the IV must be 8 bytes.
			// Any other length makes init throw; the exception is only printed, and the
			// uninitialized ciphers then make encrypt and decrypt return empty arrays.
			byte[] bb=_key.getBytes("UTF-8"); 
			
			decryptcipher= Cipher.getInstance("DES/CBC/PKCS5Padding");
			encryptcipher= Cipher.getInstance("DES/CBC/PKCS5Padding");
			
			DESKeySpec ks = new DESKeySpec(bb);
		
			SecretKeyFactory skf=SecretKeyFactory.getInstance("DES");
			SecretKey skey = skf.generateSecret(ks);
			
			IvParameterSpec iv = new IvParameterSpec(bb);
			decryptcipher.init(Cipher.DECRYPT_MODE, skey,iv);	
			encryptcipher.init(Cipher.ENCRYPT_MODE, skey,iv);
		}catch(Exception e)
		{
		    e.printStackTrace();
		}
		_isEncrypt = isEncrypt;
		_filehead = new TfEncfileHead();
		_filehead.OriginFileName = "";
		_filehead.MaterialID = "";
		_filehead.Edition = "";
		_filehead.Permission1 = "";
		_filehead.Permission2 = "";
		_filehead.Permission3 = "";
		_filehead.Permission4 = "";
		_filehead.Permission5 = "";
		_filehead.MD5Sign = "";
		// When decoding, GetStreamSize overwrites Version with the stored value.
		if (isEncrypt)
		{
			_filehead.Version = (byte) 0x01;
		}
		else
		{
			_filehead.Version = (byte) 0x00;
		}
		if (fullEncode)
		{
			_filehead.EncodeType = 0x00; //整个数据块都进行加密
		}
		else
		{
			_filehead.EncodeType = 0x01; //只对头尾进行加密
		}
		// Stays closed until OpenFile opens the source.
		_isclosed = true;

	}

	
	//是否加密 密钥
	public ZHLStreamEncoder(boolean isEncrypt,  String key)
	{
		// Defaults to full-segment DES coding.
		this( isEncrypt, true, key);
	}
	/**
	 * Must run before GetOutputStream or Read. It resets Position and, through GetStreamSize, sets
	 * _length; when decoding, it also leaves the file pointer just past the header. Returns false
	 * for a missing file or when no length was found.
	 */
	public boolean OpenFile(String filename) throws FileNotFoundException
	{
		if (!(new File(filename)).exists())
		{
			return false;
		}
		_sourceFileName = filename;
		_sourceStream = new RandomAccessFile (filename, "");
		_isclosed = false;
		this.Position=0;
		GetStreamSize();
		if (_isEncrypt)
		{
			// The extension without its dot; SaveToBytes keeps only its first 6 bytes.
			_filehead.MediaFlag = Path.GetExtension(filename).substring(1);
			_filehead.OriginFileName = Path.GetFileName(filename);
			try {
				_filehead.OriginFileSize = _sourceStream.length();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// 255 is the largest value the one-byte RemainUseTime field holds.
			_filehead.RemainUseTime = 0xFF; //255次
			Calendar c =  Calendar.getInstance();  //获取当前的时间并给Calender对象
			// Expiry is three years from now, stored as an OLE-style day count.
			c.set(Calendar.YEAR, c.get(Calendar.YEAR) + 3);
			_filehead.ExpireDate = JTime2DTime(c.getTime());
			_filehead.HeadFlag=HeadFlag;
		}
		return  _length > 0;
	}
	/**
	 * The flag is set before close, so a close that fails is not tried again.
	 */
	public void CloseFile()
	{
		if (_sourceStream != null)
		{
			if (!_isclosed)
			{
				try {
					_isclosed = true;
					_sourceStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	/**
	 * Streams the rest of the source to OutStream through a 5120-byte buffer, then flushes without
	 * closing OutStream. Returns silently if the source or OutStream is missing, _length is 0, or
	 * the source is closed.
	 */
	public void GetOutputStream()
	{
		if(_sourceStream == null)
		    {
		        return;
		    }
		  
		    if (OutStream == null)
		    {
		        return;
		    }
		  
		    if (_length == 0)
		    {
		        return;
		    }
		    if (_isclosed)
		    {
		        return;
		    }
			try
			{
		        OutputStream outs = new BufferedOutputStream(OutStream, 5120);
		        int mylen;
		        int count;
		        if (_isEncrypt)
		        {
		        	mylen = SegmentLength;
		            outs.write(BitConverter.FromHexString(FileFlag));
		            // MD5Sign is set before SaveToBytes so the encrypted header carries it.
		            // _zhlkey must be derived from it before any segment is XOR-coded.
		            _filehead.MD5Sign = GetFileHeadMD5();
		            _zhlkey = getzhlcipher(_filehead.MD5Sign);
		            byte[] bb = encrypt( _filehead.SaveToBytes(), TfEncfileHeadSize);
		            outs.write(bb,0,bb.length);
		        }
		        else
		        {
		            // When decoding, the pointer already sits after the header read by
		            // GetStreamSize. DES segments are read as 10240-byte ciphertext blocks, XOR
		            // segments as 10239 bytes because that coding keeps the length.
		            mylen = (_filehead.EncodeType == 0) ? SegmentLength + 1 : SegmentLength;
		        }
		 
		        do
		        {
		        	// read returns -1 at end of file, which ends the loop. Each pass hands one
		        	// segment to a coder that restarts its key state.
		        	count = _sourceStream.read(ByteBuf,0, mylen);
		            if (count > 0)
		            {
		               	byte[] bb = null;
		                if (_isEncrypt)
		                {
		                    if (_filehead.EncodeType == 1)
		                    {
		                        bb = zhlencrypt(ByteBuf,  count);
		                    }
		                    else
		                    {
		                        bb = encrypt(ByteBuf,  count);
		                    }
		                }
		                else
		                {
		                    if (_filehead.EncodeType == 1)
		                    {
		                        bb = zhldecrypt(ByteBuf,  count);
		                    }
		                    else
		                    {
		                        bb = decrypt(ByteBuf,  count);
		                    }
		                }
		                outs.write(bb,0,bb.length);
		            }
		        }
		        while (count > 0);
		        outs.flush();
		 
			}
			catch( Exception e)
			{
				e.printStackTrace();
			}
	}
	/**
	 * When encrypting, _length is the source size. When decoding, it stays 0 unless the first 8
	 * bytes match FileFlag as uppercase hex, the next bytes decrypt to exactly 455, and the loaded
	 * HeadFlag equals HeadFlag.
	 */
	protected void GetStreamSize()
    {
	 	_length = 0;
	 	if(_isEncrypt) {
    		try {
				_length=_sourceStream.length();
			} catch (IOException e) {
				e.printStackTrace();
			}
    	}
	 	else
	 	{
	 		byte[] buf=new byte[8];
	 		try {
	 			
				_sourceStream.read(buf,0,8);
				String fileflag=BitConverter.ToHexString(buf).toUpperCase();
			    if (!FileFlag.equals(fileflag) )
			    {
			        return;
			    }
			    buf = new byte[TfEncfileHeadSize+1];
			    // 455 plaintext bytes pad to 456 under PKCS5, hence TfEncfileHeadSize+1 bytes are
			    // read. A failed decrypt yields an empty array, which the size check rejects.
			    byte[] bb = decrypt( buf, _sourceStream.read(buf, 0, TfEncfileHeadSize+1));
			    if (bb.length != TfEncfileHeadSize)
			    {
			        return;
			    }
			    _filehead.LoadFromBytes(bb);
			  
			 
			} catch (IOException e) {
				System.err.println(e.getMessage());
			} 
	 		
	 		if (!_filehead.HeadFlag.equals(HeadFlag) )
		    {
		        return;
		    }
	        // The key comes from the stored signature, so it matches the key GetOutputStream
	        // derived when the file was encrypted.
	        _zhlkey = getzhlcipher(_filehead.MD5Sign);
		    _length = _filehead.OriginFileSize;
	 		
	 	}
 
       
    }
	/**
	 * Joins numbers and trimmed text in a fixed order, appends the expiry date, then hashes with
	 * MD5.getMD5Str and uppercases the result. Trimming strips the zero padding that LoadFromBytes
	 * keeps. FrameCount, Permission2 to Permission5 and LastUseDate are not included.
	 */
	protected String  GetFileHeadMD5()
    {
		
        String sign =_filehead.MediaFlag.trim() +_filehead.OriginFileSize +
            _filehead.FrameWidth + _filehead.FrameHeight;
        sign += String.format("",(int)_filehead.FrameRate);
        sign = sign + _filehead.BitRate +
            _filehead.Duration + _filehead.FileSize + _filehead.OriginFileName.trim() +
            _filehead.MaterialID.trim() + _filehead.Edition.trim() +
            _filehead.Permission1.trim()  ;
        		
        Calendar c = Calendar.getInstance();
		Date d=JTime2DTime(_filehead.ExpireDate);
		c.setTime(d);
    	SimpleDateFormat od=new SimpleDateFormat("yyyy/MM/dd");
    	SimpleDateFormat da=new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		// Uses the date alone as yyyy/MM/dd when the HOUR, MINUTE and SECOND fields are all zero;
		// otherwise the time is appended too.
		if (c.get(Calendar.HOUR) != 0 || c.get(Calendar.MINUTE) != 0 ||
            c.get(Calendar.SECOND) != 0)
        {
            sign += da.format(d);
        }else
        {
            sign +=od.format(d) ;
        }
		sign=MD5.getMD5Str(sign+"");
	    return sign.toUpperCase();
    }
	 // origin: 0 从头开始, 1 从当前位置, 2 从末尾
	 public long Seek(long offset, int origin)
     {
	           
	    	// Sets Position from origin, leaving it unchanged for any other origin value, then
	    	// clamps it to 0 through _length-1. For example, with _length 1000, Seek(-10, 2) gives
	    	// 990 and Seek(5000, 0) gives 999.
	    	if(origin==1)
	            Position += offset;
	        else if (origin == 2)
	        	Position = _length + offset;
	        else if (origin == 0)
	           Position = offset;
	        if (Position < 0)
	        	Position = 0;
	        else if (Position > _length - 1)
	        {
	            Position = _length - 1;
	        }
	        
	        return Position;
	    }
	 /**
	  * Decodes up to count bytes from Position into buffer starting at index 0, and advances
	  * Position. Returns 0 when closed, at the end of data, or when buffer is shorter than count;
	  * returns fewer than count if the data runs out.
	  */
	 public int Read( byte []buffer,  int count) throws Exception
     {
         if (_isclosed)
         {
             return 0;
         }
         if (Position >= _length)
         {
             return 0;
         }
         if ( buffer.length < count)
         {
             return 0;
         }
       
         int mylen = 0;
         long skip = 0;
 
         if (_filehead.EncodeType == 0)
         {
             mylen = SegmentLength+1;
         }
         else
         {
             mylen = SegmentLength;
         }
 
         // Maps the plaintext offset to a segment, and the 9 covers the 8 flag bytes plus the
         // header's one padding byte. For example, Position 25000 with DES segments is segment 2
         // (2 × 10239 = 20478). The seek goes to 2 × 10240 + 464 = 20944, and copying starts 4522
         // bytes into the decoded segment.
         skip = Position / SegmentLength;
         skip *= mylen;
         			
         // 跳过8字节文件标识和加密后的文件头
         _sourceStream.seek(skip+TfEncfileHeadSize+9);
 
         int inoffset =(int) (Position % SegmentLength);
         byte[] bb = null;
 
         int readlen = 0;
         int copylen = 0;
         int total = 0;
         do
         {
			readlen = _sourceStream.read(ByteBuf,0, mylen);

             if (readlen > 0)
             {
                 if (_filehead.EncodeType == 1)
                 {
                     bb = zhldecrypt(ByteBuf, readlen);
                 }
                 else
                 {
                     bb = decrypt( ByteBuf, readlen);
                 }
                 copylen = (bb.length - inoffset);
                 if (count - total < copylen)
                 	copylen = count - total;
                 System.arraycopy(bb, inoffset, buffer, total, copylen);
                 Position += copylen;
                 total += copylen;
                 // Only the first segment is entered part-way; later segments are copied from
                 // their start.
                 if (inoffset > 0)
                 {
                     inoffset = 0;
                 }
                 if (total >= count)
                 {
                     break;
                 }
             }
         }
         while (readlen > 0);
 
         return total;
     }

     /**
      * Plaintext offset used by Read and Seek; OpenFile resets it to 0.
      */
     public long Position;
     /**
      * Treats oledate as local days: 2209161600000 ms equals 25569 days, the gap between the OLE
      * and Unix epochs, and the current zone and DST offsets are subtracted. For example, 25569.5
      * in UTC+8 gives 43200000 − 28800000 = 14400000 ms, which is noon local time.
      */
     public Date JTime2DTime(double oledate)
     {
         Calendar cal = Calendar.getInstance();
         int off = (cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET));
  
         long s = (long)((oledate * 24 * 60 * 60 * 1000) - 2209161600000L - off);

         return new Date(s);
     }
     /**
      * Inverse of the other overload: shifts to local time, then returns whole days plus 25569
      * plus the fraction of the day.
      */
     public double JTime2DTime(Date date)
     {
         Calendar cal = Calendar.getInstance();
         int off = (cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET));
  
         long s = date.getTime();
         s += off;
         
         return ( (s / (24 * 60 * 60 * 1000)) + 25569) + ((s % (24 * 60 * 60 * 1000))/ (24 * 60 * 60 * 1000.0));
     }
     /**
      * Each call is a complete CBC message that restarts from the key IV, so each segment decodes
      * on its own. Failures are printed and return an empty array.
      */
     private  byte[] decrypt( byte[] buf,  int bufcount) 
     {   
         try{
             return  decryptcipher.doFinal(buf,0,bufcount);
        }catch(Exception e)
        {
			e.printStackTrace();
			return new byte[0];
		}
     }
     /**
      * Restarts on every call like decrypt; failures return an empty array without printing.
      */
     private  byte[] encrypt( byte[] buf,  int bufcount) 
     {
    	try{  
            return  encryptcipher.doFinal(buf,0,bufcount);
        }catch(Exception e)
        {
			return new byte[0];
        }
    }
     /**
      * Hashes the key with the signature and picks eight characters at positions 1, 9, 7, 8, 3,
      * 11, 4 and 17, so the hash string needs at least 18 characters.
      */
     private String getzhlcipher(String md5Sign)
     {
         if (_key != null)
         {
        	 char cd[]= MD5.getMD5Str(_key + md5Sign +"").toCharArray();
             return String.valueOf(new char[] { cd[1], cd[9], cd[7], cd[8], cd[3], cd[11], cd[4], cd[17] });
         }
         else
         {
             return "";
         }
     }
     /**
      * Each output byte is the input XOR the key byte at i % 8, and it then replaces that key
      * byte, so byte i + 8 is masked by output byte i. The key resets on every call. For example,
      * c0 = p0 ^ k0, then c8 = p8 ^ c0.
      */
     private  byte[]  zhlencrypt( byte[] buf, int bufcount)
     {
         if (bufcount == 0 || bufcount > buf.length)
         {
             return new byte[0];
         }
         if (_zhlkey == null || _zhlkey.length() != 8)
         {
             return new byte[0];
         }
         try{
             byte[] bCipher = _zhlkey.getBytes("UTF-8");
             byte[] bClaper = new byte[bufcount];
             for (int i = 0; i < bufcount; i++)
             {
                 bClaper[i] = (byte)(buf[i] ^ bCipher[i % 8]);
                 bCipher[i % 8] = bClaper[i];
             }
             return bClaper;
       }catch(Exception e)
        {
    	  return new byte[0];
        }   
   }

     // _zhlkey取自MD5的十六进制字符，全为ASCII，按UTF-8取字节不损失信息。

     private  byte[]  zhldecrypt( byte[] buf,  int bufcount)
     {
         // Undoes zhlencrypt by feeding back the input bytes, which are the ciphertext: p0 = c0 ^
         // k0, then p8 = c8 ^ c0. Returns an empty array for a zero or oversized count or for an
         // unset key.
         if (bufcount == 0 || bufcount > buf.length || _zhlkey == null || _zhlkey.length() != 8)
         {
             return new byte[0];
         }
         try{
             byte[] bCipher = _zhlkey.getBytes("UTF-8");
             byte[] bClaper = new byte[bufcount];
             for (int i = 0; i < bufcount; i++)
             {
                 bClaper[i] = (byte)(buf[i] ^ bCipher[i % 8]);
                 bCipher[i % 8] = buf[i];
             }
             return bClaper;
        }catch(Exception e)
        {	
		  return new byte[0];
        }
	    
     }
}
